package com.garrorel.animeradio.data;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * One played song. RadioList orders and trims the table by the "time" and "isFavorite" columns.
 */
@DatabaseTable
public class HistoryItem {

    @DatabaseField(generatedId = true)
    public int id;

    @DatabaseField
    public String artist;

    @DatabaseField
    public String track;

    /**
     * Id of the station the song played on.
     */
    @DatabaseField
    public int stationId;

    @DatabaseField(columnName = "time")
    public long time;

    @DatabaseField(columnName = "isFavorite")
    public boolean isFavorite;

    public HistoryItem() {
    }

    public HistoryItem(String artist, String track, int stationId, long time, boolean isFavorite) {
        this.artist = artist;
        this.track = track;
        this.stationId = stationId;
        this.time = time;
        this.isFavorite = isFavorite;
    }
}
