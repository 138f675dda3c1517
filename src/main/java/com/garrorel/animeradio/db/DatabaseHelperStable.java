/*
 * Creates and opens the local SQLite database through OrmLite, holding one table each for
 * favorites, custom radio channels and song history. Each table's DAO is made on first use and
 * cached until close() clears it. Two history-pruning methods build delete queries on the history
 * DAO and log how many rows went.
 */
package com.garrorel.animeradio.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.garrorel.animeradio.data.CustomRadioChannel;
import com.garrorel.animeradio.data.FavoriteItem;
import com.garrorel.animeradio.data.HistoryItem;
import com.garrorel.utils.LogHelper;

import java.sql.SQLException;

/**
 * Open helper for the database file "stable.db"; any version change drops and rebuilds all three
 * tables.
 */
public class DatabaseHelperStable extends OrmLiteSqliteOpenHelper {

    private static final String TAG = DatabaseHelperStable.class.getSimpleName();
    
    private static final String DATABASE_NAME = "stable.db";
    private static final int DATABASE_VERSION = 1;

    /**
     * Created lazily by the getters below and reset to null in close(), so a getter called after
     * close() builds a fresh DAO.
     */
    private RuntimeExceptionDao<FavoriteItem, Integer> favoritesDao = null;
    private RuntimeExceptionDao<CustomRadioChannel, Integer> customsDao = null;
    private RuntimeExceptionDao<HistoryItem, Integer> historyDao = null;

    public DatabaseHelperStable(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * Runs only when the database file is new, and creates the three tables. A failure is rethrown
     * unchecked, so opening the database fails rather than continuing without tables.
     */
    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource) {
        try {
            Log.i(DatabaseHelperStable.class.getName(), "onCreate");
            TableUtils.createTable(connectionSource, FavoriteItem.class);
            TableUtils.createTable(connectionSource, CustomRadioChannel.class);
            TableUtils.createTable(connectionSource, HistoryItem.class);
        } catch (SQLException e) {
            Log.e(DatabaseHelperStable.class.getName(), "Can't create database", e);
            throw new RuntimeException(e);
        }
    }

    /**
     * Runs for any change of DATABASE_VERSION, whatever oldVer and newVer are. It drops the three
     * tables with errors ignored, then rebuilds them through onCreate, so every stored favorite,
     * custom channel and history row is lost.
     */
    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource, int oldVer, int newVer) {
        try {
            Log.i(DatabaseHelperStable.class.getName(), "onUpgrade");
            TableUtils.dropTable(connectionSource, FavoriteItem.class, true);
            TableUtils.dropTable(connectionSource, CustomRadioChannel.class, true);
            TableUtils.dropTable(connectionSource, HistoryItem.class, true);
            onCreate(sqLiteDatabase, connectionSource);
        } catch (SQLException e) {
            Log.e(DatabaseHelperStable.class.getName(), "Can't drop databases", e);
            throw new RuntimeException(e);
        }
    }

    /**
     * Wraps OrmLite's checked errors as runtime ones; the first call makes the DAO and later calls
     * reuse it.
     */
    public RuntimeExceptionDao<FavoriteItem, Integer> getFavoritesDao() throws SQLException {
        if (favoritesDao == null) {
            favoritesDao = getRuntimeExceptionDao(FavoriteItem.class);
        }
        return favoritesDao;
    }

    public RuntimeExceptionDao<CustomRadioChannel, Integer> getCustomsDao() throws SQLException {
        if (customsDao == null) {
            customsDao = getRuntimeExceptionDao(CustomRadioChannel.class);
        }
        return customsDao;
    }

    public RuntimeExceptionDao<HistoryItem, Integer> getHistoryDao() throws SQLException {
        if (historyDao == null) {
            historyDao = getRuntimeExceptionDao(HistoryItem.class);
        }
        return historyDao;
    }

    @Override
    public void close() {
        super.close();
        favoritesDao = null;
        customsDao = null;
        historyDao = null;
    }

    /**
     * Deletes history rows that are not favorites and whose time is older than now minus lifeTime,
     * in milliseconds. For example, lifeTime 86400000 at now = T removes non-favorite rows with
     * time below T - 86400000. Errors are printed and swallowed, so callers see no failure.
     */
    public void removeOldHistory(long lifeTime) {
        try {
            DeleteBuilder<HistoryItem, Integer> builder = getHistoryDao().deleteBuilder();
            builder.where().eq("isFavorite", false).and().lt("time", System.currentTimeMillis() - lifeTime).prepare();
            int deleted = builder.delete();
            LogHelper.i(TAG, "Deleted old songs: " + deleted);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * When saveFavorites is true, only non-favorite rows go. When it is false, no where clause is
     * set, so every history row is deleted.
     */
    public void clearHistory(boolean saveFavorites) {
        try {
            DeleteBuilder<HistoryItem, Integer> builder = getHistoryDao().deleteBuilder();
            if (saveFavorites) {
                builder.where().eq("isFavorite", false).prepare();
            }
            int deleted = builder.delete();
            LogHelper.i(TAG, "Deleted songs: " + deleted);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

}
