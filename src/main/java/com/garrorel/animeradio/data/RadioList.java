/*
 * Keeps the app's one catalogue of radio channels: built-in stations from a JSON asset, user-added
 * channels saved as XML in the cache directory, and favorite flags and song history stored through
 * a database helper. The constructor loads these in a fixed order and then merges custom channels
 * and enabled built-in channels into originChannels, which every lookup searches. Display lists
 * (the flat getList and the sectioned getGroups) are built lazily from originChannels and cached;
 * a change to channels, favorites, search text or the sort preference clears them through
 * invalidateCache, so the next call rebuilds them. Song history is cached the same way and dropped
 * after each write. Channels can also be turned into media-browser items with small circular
 * logos.
 */
package com.garrorel.animeradio.data;

import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.net.Uri;
import android.sax.Element;
import android.sax.RootElement;
import android.sax.StartElementListener;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaDescriptionCompat;
import android.text.TextUtils;
import android.util.Xml;

import com.google.gson.Gson;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.garrorel.animeradio.MyApp;
import com.garrorel.animeradio.Prefs;
import com.garrorel.animeradio.base.R;
import com.garrorel.animeradio.db.DatabaseHelper;
import com.garrorel.animeradio.db.DatabaseHelperStable;
import com.garrorel.utils.LogHelper;
import com.garrorel.utils.FileUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.IOException;
import java.io.InputStream;
import java.io.StringWriter;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Random;

import org.xml.sax.Attributes;
import org.xmlpull.v1.XmlSerializer;

public class RadioList {

  private final static String TAG = "RadioList";
  /**
   * getHistory returns at most this many songs.
   */
  private static final int SONG_COUNT = 300;
  /**
   * 1000*60*60*24*7 = 604,800,000 ms, which fits in an int, so the int arithmetic does not
   * overflow before widening to long.
   */
  private static final long ONE_WEEK = 1000 * 60 * 60 * 24 * 7;
  /**
   * Turns log() output on or off.
   */
  static boolean inDebug = false;
  private static RadioList instance;
  public final static int QUALITY_LOW = 0;
  public final static int QUALITY_MED = 1;
  public final static int QUALITY_HI = 2;
  /**
   * User channels in saved order; this list is what playlist.xml holds.
   */
  private final ArrayList<RadioChannel> customChannels = new ArrayList<>();
  /**
   * Cache for getHistory; when empty, the next call reloads it from the database.
   */
  private ArrayList<HistoryItem> historyList = new ArrayList<>();
  /**
   * Custom channels first, then enabled built-in ones; rebuilt only by buildList.
   */
  private ArrayList<RadioChannel> originChannels = new ArrayList<>();
  /**
   * Cache for getList; emptiness marks it stale, so a search that matches nothing is rebuilt on
   * every call.
   */
  private ArrayList<RadioChannel> preparedChannels = new ArrayList<>();
  private ArrayList<GroupItem> preparedGroups = new ArrayList<>();


  /**
   * Kept trimmed and lowercased by setSearchText, so matchSearch can compare it directly with a
   * lowercased name.
   */
  private String searchText = "";
  /**
   * String.compareTo is case-sensitive: "Zeta" sorts before "alpha" because 'Z' (90) is below 'a'
   * (97).
   */
  Comparator<RadioChannel> sortComparator = new Comparator<RadioChannel>() {
    @Override
    public int compare(RadioChannel o1, RadioChannel o2) {
      return o1.name.compareTo(o2.name);
    }
  };
  /**
   * Held in a field because SharedPreferences does not keep a strong reference to its listeners.
   * Only the sort key matters, since sorting happens when the caches are rebuilt.
   */
  SharedPreferences.OnSharedPreferenceChangeListener prefsChangeListener = new SharedPreferences.OnSharedPreferenceChangeListener() {

    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
      if (key.equals("pref_sort_by_name")) {
        invalidateCache();
      }
    }
  };
  /**
   * Null if the asset could not be read; getFirstChannel returns element 0.
   */
  private RadioChannel[] internalChannels;
  /**
   * Next id handed to a new custom channel; raised past every id read from playlist.xml.
   */
  private int lastCustomId = 1000;
  private DatabaseHelper databaseHelper = new DatabaseHelper(MyApp.getContext());
  private DatabaseHelperStable stableDatabaseHelper;
  /**
   * Named groups from the asset, each listing built-in station ids.
   */
  private ArrayList<GroupItem> internalGroups;
  private SharedPreferences prefs;

  private RadioList() {
    prefs = Prefs.getPrefs(MyApp.getContext());
    prefs.registerOnSharedPreferenceChangeListener(prefsChangeListener);
    stableDatabaseHelper = new DatabaseHelperStable(MyApp.getContext());
    stableDatabaseHelper.removeOldHistory(ONE_WEEK);

    // loadFavorites runs after loadOldFavorites so every flag is re-read from the favorites table,
    // which now also holds the ids migrated from the old file.
    loadInternalList();
    loadCustomList();
    loadOldFavorites();
    loadFavorites();

    // Must follow both list loads, since it merges them.
    buildList();
  }

  public static RadioList getInstance() {

    // Created on the first call; later calls return the same object.
    if (instance == null)
      instance = new RadioList();

    return instance;
  }

  public static void log(String text) {
    if (inDebug) {
      if (text != null)
        LogHelper.i(TAG, text);
    }
  }

  /**
   * Does not clear the caches itself, so callers that change channels call invalidateCache
   * afterwards.
   */
  private void buildList() {
    originChannels.clear();

    originChannels.addAll(customChannels);

    for (int i = 0; i < internalChannels.length; i++) {
      if (internalChannels[i].enabled)
        originChannels.add(internalChannels[i]);
    }
  }

  /**
   * Sets each channel's flag to whether its id is in the favorites table. An SQL error ends the
   * loop, so later channels keep the flag they had.
   */
  private void loadFavorites() {

    try {
      for (RadioChannel channel : internalChannels) {
        channel.isFavorite = stableDatabaseHelper.getFavoritesDao().idExists(channel.id);
      }

      for (RadioChannel channel : customChannels) {
        channel.isFavorite = stableDatabaseHelper.getFavoritesDao().idExists(channel.id);
      }
    }
    catch (SQLException e) {
      e.printStackTrace();
    }
  }

  public void save() {
    saveCustomChannels();
  }

  /**
   * Only clears the caches; the flags must already be set on the channel objects.
   */
  public void updateFavorites() {
    invalidateCache();
  }

  private void loadInternalList() {

    try {
      Gson gson = new Gson();

      // Parses the asset as JSON; on IOException both fields stay as they were.
      PlaylistFileFormat stationsData = gson.fromJson(FileUtils.readerAssetTextFile(MyApp.getContext(), "playlist.plf"), PlaylistFileFormat.class);

      internalChannels = stationsData.stations;
      internalGroups = stationsData.groups;
    }
    catch (IOException e) {
      e.printStackTrace();
    }
  }

  private void loadCustomList() {

    LogHelper.i(TAG, "loadCustomList");

    // With no saved file, customChannels stays empty.
    if (!FileUtils.checkFile(MyApp.getContext().getCacheDir() + "playlist.xml"))
      return;

    try {

      String xmlText = FileUtils.readFile(MyApp.getContext().getCacheDir() + "playlist.xml");

      RootElement root = new RootElement("playlist");
      Element main = root.getChild("channel");
      main.setStartElementListener(new StartElementListener() {
        @Override
        public void start(Attributes attributes) {
          // A channel keeps its saved id. A file without ids numbers them from 1000 in file
          // order; new ids continue above the highest one.
          String id = attributes.getValue("id");
          RadioChannel channel = new RadioChannel(id != null ? Integer.parseInt(id) : lastCustomId, attributes.getValue("name"),
              attributes.getValue("stream"), attributes.getValue("type"));
          // Example: saved ids 1000 and 1005 leave lastCustomId at 1006, the id the next added
          // channel gets.
          lastCustomId = Math.max(lastCustomId, channel.id + 1);
          customChannels.add(channel);
        }
      });

      try {
        // Cleared just before parsing. If parsing fails partway, the channels read so far stay in
        // the list.
        customChannels.clear();
        Xml.parse(xmlText, root.getContentHandler());
      }
      catch (Exception e) {
        e.printStackTrace();
      }
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Moves favorites from the old XML file into the favorites table once. The file is deleted only
   * after a complete parse, so a failed parse leaves it to be tried on the next start.
   */
  private void loadOldFavorites() {

    final String favoritesFilename = MyApp.getContext().getCacheDir() + "favorites.xml";
    if (!FileUtils.checkFile(favoritesFilename))
      return;

    LogHelper.i(TAG, "loadOldFavorites");

    try {

      String xmlText = FileUtils.readFile(MyApp.getContext().getCacheDir() + "favorites.xml");

      RootElement root = new RootElement("favorites");
      Element main = root.getChild("favorite");
      main.setStartElementListener(new StartElementListener() {
        @Override
        public void start(Attributes attributes) {

          // A missing or non-numeric id throws here and ends the parse, so the file is kept.
          int id = Integer.valueOf(attributes.getValue("id"));
          String name = attributes.getValue("name");
          // A name, when present, is matched against channel names; otherwise the entry's id is
          // used.
          updateFavorite(id, true);
          if (name != null)
            setFavorite(name);
          else {
            if (getChannel(id) != null)
              getChannel(id).isFavorite = true;
          }
        }
      });

      try {
        Xml.parse(xmlText, root.getContentHandler());
        FileUtils.deleteFile(favoritesFilename);
      }
      catch (Exception e) {
        e.printStackTrace();
      }
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }


  /**
   * Clears only the two display caches, not originChannels or the history cache.
   */
  public void invalidateCache() {

    if (preparedChannels != null)
      preparedChannels.clear();
    if (preparedGroups != null)
      preparedGroups.clear();
  }

  /**
   * Marks only the first case-insensitive name match, in memory only; the favorites table is not
   * changed.
   */
  protected void setFavorite(String name) {

    for (RadioChannel channel : originChannels) {
      if (channel.name.equalsIgnoreCase(name)) {
        channel.isFavorite = true;
        break;
      }
    }
  }

  /**
   * Rewrites the whole file from customChannels each time.
   */
  private void saveCustomChannels() {

    LogHelper.i(TAG, "saveCustomChannels");

    XmlSerializer serializer = Xml.newSerializer();
    StringWriter writer = new StringWriter();

    try {
      serializer.setOutput(writer);
      serializer.startDocument("UTF-8", true);
      serializer.startTag("", "playlist");

      // The id is written too, so favorites keep pointing at the same channel after a restart.
      for (RadioChannel channel : customChannels) {
        serializer.startTag("", "channel");
        serializer.attribute("", "id", String.valueOf(channel.id));
        serializer.attribute("", "name", channel.name);
        serializer.attribute("", "stream", channel.stream);
        // A null type is left out, and reading back gives null again because the attribute is
        // missing.
        if (channel.type != null)
          serializer.attribute("", "type", channel.type);
        serializer.endTag("", "channel");
      }

      serializer.endTag("", "playlist");
      serializer.endDocument();

      FileUtils.writeFile(writer.toString(), MyApp.getContext().getCacheDir() + "playlist.xml");
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }



  /**
   * Saves, then rebuilds originChannels, then clears the caches so getList and getGroups no longer
   * show the channel.
   */
  public void removeChannel(RadioChannel channel) {
    customChannels.remove(channel);
    saveCustomChannels();
    buildList();
    invalidateCache();
  }

  public void addChannel(String channelName, String channelUrl) {
    // Post-increment: the channel gets the current value (for example 1006) and the counter moves
    // on to 1007.
    customChannels.add(new RadioChannel(lastCustomId++, channelName, channelUrl, null));
    save();
    buildList();
    invalidateCache();
  }
  /**
   * Returns null for -1. An unknown id returns the first built-in channel rather than null, so
   * callers that need an exact match compare ids, as getGroups does.
   */
  public RadioChannel getChannel(int channelId) {

    if (channelId == -1)
      return null;

    for (RadioChannel channel : originChannels) {
      if (channel.id == channelId)
        return channel;
    }

    return getFirstChannel();
  }

  /**
   * Compares whole stream URLs, ignoring case; returns null if none match.
   */
  public RadioChannel getChannelByUrl(String channelUrl) {

    for (RadioChannel channel : originChannels) {
      if (channel.stream.equalsIgnoreCase(channelUrl))
        return channel;
    }

    return null;
  }

  /**
   * Custom channels are left out. Order follows originChannels and is not sorted.
   */
  public ArrayList<RadioChannel> getFavorites() {

    ArrayList<RadioChannel> resultList = new ArrayList<>();

    for (RadioChannel channel : originChannels) {
      if (channel.isFavorite && !channel.isCustom)
        resultList.add(channel);
    }

    return resultList;
  }

  public RadioChannel getRandomChannel(RadioChannel currentChannel) {

    RadioChannel randomChannel = null;

    // Picks among the entries that differ from currentChannel, are not null and have no
    // "radionomy" in their stream; null when there is none. With one entry it is returned as is,
    // and with none the result is null.
    if (getList().size() > 1) {
      ArrayList<RadioChannel> choices = new ArrayList<>();
      // Entries are compared by reference with currentChannel. Because getList is used, the
      // current search text narrows the choices.
      for (RadioChannel channel : getList()) {
        if (currentChannel != channel && channel != null && !channel.stream.toLowerCase().contains("radionomy"))
          choices.add(channel);
      }
      if (!choices.isEmpty())
        randomChannel = choices.get(new Random().nextInt(choices.size()));
    }
    else if (getList().size() == 1) {
      randomChannel = getList().get(0);
    }

    return randomChannel;
  }

  public RadioChannel getRandomChannel() {
    // With null, no entry is excluded for being the current channel.
    return getRandomChannel(null);
  }


  public RadioChannel getNextChannel(RadioChannel currentChannel) {
    // The neighbours come from getList, so search text, grouping order and sorting all apply.
    return getNextChannel(currentChannel.id, getList());
  }

  public RadioChannel getPrevChannel(RadioChannel currentChannel) {
    return getPrevChannel(currentChannel.id, getList());
  }

  public RadioChannel getNextChannel(int currentChannelId) {
    return getNextChannel(currentChannelId, getList());
  }

  public RadioChannel getPrevChannel(int currentChannelId) {
    return getPrevChannel(currentChannelId, getList());
  }

  /**
   * Wraps around: for ids [3, 7, 9] and current 9 it returns 3. An id not in the list gives null.
   */
  public RadioChannel getNextChannel(int currentChannelId, List<RadioChannel> channels) {

    for (int i = 0; i < channels.size(); i++) {
      if (channels.get(i).id == currentChannelId) {
        return i < channels.size() - 1 ? channels.get(i + 1) : channels.get(0);
      }
    }

    return null;
  }

  public RadioChannel getPrevChannel(int currentChannelId, List<RadioChannel> channels) {

    for (int i = 0; i < channels.size(); i++) {
      if (channels.get(i).id == currentChannelId) {
        // With ids [3, 7, 9] and current 3, this returns 9.
        return i > 0 ? channels.get(i - 1) : channels.get(channels.size() - 1);
      }
    }

    return null;
  }

  public List<MediaBrowserCompat.MediaItem> getMediaChildren(String parentId, Resources resources) {

    ArrayList<MediaBrowserCompat.MediaItem> result = new ArrayList<>();

    List<RadioChannel> channels = getList();

    for (int i = 0; i < channels.size(); i++) {

      MediaDescriptionCompat description = new MediaDescriptionCompat.Builder()
          .setMediaId(String.valueOf(channels.get(i).id))
          .setTitle(channels.get(i).name)
          .setIconBitmap(createSmallLogo(channels.get(i).logo.replace("assets://", "")))
          .setMediaUri(Uri.parse(channels.get(i).stream)).build();

      result.add(new MediaBrowserCompat.MediaItem(description, MediaBrowserCompat.MediaItem.FLAG_PLAYABLE));
    }

    LogHelper.d(TAG, "getMediaChildren " + result.size());

    return result;
  }

  private Bitmap createSmallLogo(String logoUri) {

    // Memory-cache key is the asset path plus "_small", kept apart from other entries for the same
    // image.
    Bitmap result = ImageLoader.getInstance().getMemoryCache().get(logoUri + "_small");
    if (result == null) {

      BitmapFactory.Options options = new BitmapFactory.Options();
      // Decodes at half width and half height; a 200x200 logo becomes 100x100.
      options.inSampleSize = 2;

      AssetManager assetManager = MyApp.getContext().getAssets();
      InputStream istr;
      try {
        istr = assetManager.open(logoUri);
        result = getCroppedBitmap(BitmapFactory.decodeStream(istr, null, options));
        istr.close();

        //установить кэш
        ImageLoader.getInstance().getMemoryCache().put(logoUri + "_small", result);
      }
      catch (IOException e) {
        e.printStackTrace();
      }
    }

    return result;
  }

  /**
   * Returns a new ARGB bitmap with the same size as the input, keeping only a circle centred in it
   * whose diameter equals the width.
   */
  public Bitmap getCroppedBitmap(Bitmap bitmap) {

    Bitmap output = Bitmap.createBitmap(bitmap.getWidth(),
        bitmap.getHeight(), Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(output);

    final Paint paint = new Paint();
    final Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());

    paint.setAntiAlias(true);
    // Starts fully transparent, so everything outside the circle stays transparent.
    canvas.drawARGB(0, 0, 0, 0);

    // Only the alpha of this colour matters: SRC_IN keeps source pixels where the destination (the
    // circle) is opaque.
    paint.setColor(0xff424242);

    // circular mask, the bitmap is then drawn only inside it
    canvas.drawCircle(bitmap.getWidth() / 2, bitmap.getHeight() / 2, bitmap.getWidth() / 2, paint);
    paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
    canvas.drawBitmap(bitmap, rect, rect, paint);
    return output;
  }

  /**
   * Returns the first channel whose name contains the text, ignoring case, with custom channels
   * checked first; the stored search text plays no part.
   */
  public RadioChannel searchForChannel(String channelName) {

    for (RadioChannel channel : originChannels) {
      if (channel.name.toLowerCase().contains(channelName.toLowerCase())) {
        return channel;
      }
    }

    return null;
  }

  /**
   * Distinct "type bitrate" strings in first-seen order; a null type shows as "null".
   */
  public List<String> getBitrates() {

    ArrayList<String> result = new ArrayList<>();

    for (RadioChannel channel : originChannels) {
      String bitrate = channel.type + " " + channel.bitrate;
      if (!result.contains(bitrate))
        result.add(bitrate);
    }

    return result;
  }

  public List<MediaBrowserCompat.MediaItem> getMediaGroups() {
    return null;
  }

  /**
   * Element 0 of the asset list, whether or not it is enabled.
   */
  public RadioChannel getFirstChannel() {
    return internalChannels[0];
  }

  public synchronized void setSearchText(String channelName) {
    LogHelper.d(TAG, "setSearchText ", channelName);

    // For example, "  Jazz " becomes "jazz"; the caches are cleared only if that differs from the
    // current value.
    channelName = channelName.trim().toLowerCase();
    if (!searchText.equalsIgnoreCase(channelName)) {
      searchText = channelName;
      invalidateCache();
    }
  }



  /**
   * Returns the cache list itself, so a caller holding it sees it emptied by the next
   * invalidateCache.
   */
  public List<RadioChannel> getList() {

    if (preparedChannels.isEmpty()) {
      // Sorts a copy so the order of originChannels is never changed.
      List<RadioChannel> channels = sortByName(new ArrayList<>(originChannels));

      // Three passes with disjoint conditions place each matching channel exactly once: custom,
      // then built-in favorites, then the other built-in channels.
      for (RadioChannel channel : channels) {
        if (channel.isCustom && matchSearch(channel))
          preparedChannels.add(channel);
      }

      for (RadioChannel channel : channels) {
        if (channel.isFavorite && !channel.isCustom && matchSearch(channel))
          preparedChannels.add(channel);
      }

      for (RadioChannel channel : channels) {
        if (!channel.isCustom && !channel.isFavorite && matchSearch(channel))
          preparedChannels.add(channel);
      }
    }

    return preparedChannels;
  }

  private int getStationId(String radioStation) {
    for (RadioChannel station : originChannels) {
      if (station.name.equalsIgnoreCase(radioStation)) {
        return station.id;
      }
    }

    return 0;
  }

  /**
   * An empty search matches everything. The name is lowercased before comparison but the bitrate
   * is compared as stored.
   */
  private boolean matchSearch(RadioChannel channel) {
    return TextUtils.isEmpty(searchText) ||
        channel.name.toLowerCase().contains(searchText) ||
        channel.bitrate.contains(searchText);
  }

  /**
   * Ignored when the artist or track is empty. Each call reads the newest row from the database
   * before writing.
   */
  public void addToHistory(String artist, String track, int stationId) {

    if (!TextUtils.isEmpty(artist) && !TextUtils.isEmpty(track)) {

      // если последняя запись совпадает с текущей, игнорируем.
      // Compares with the newest song. Only an identical artist and track pair there is skipped.
      HistoryItem lastItem = getLastHistoryItem();
      if (lastItem != null && lastItem.artist.equalsIgnoreCase(artist) && lastItem.track.equalsIgnoreCase(track))
        return;

      try {
        // New entries are stored as not favorite, with the current time in milliseconds.
        HistoryItem historyItem = new HistoryItem(artist, track, stationId, System.currentTimeMillis(), false);
        stableDatabaseHelper.getHistoryDao().createOrUpdate(historyItem);

        // Cleared so the next getHistory reads the new row.
        historyList.clear();
      }
      catch (SQLException e) {
        e.printStackTrace();
      }
    }
  }

  public List<HistoryItem> getHistory() {

    if (historyList.isEmpty()) {

      try {
        QueryBuilder<HistoryItem, Integer> historyItemQueryBuilder = stableDatabaseHelper.getHistoryDao().queryBuilder();
        // In ORMLite, false means descending: favorite songs first, then newest first, limited to
        // SONG_COUNT rows.
        historyItemQueryBuilder.orderBy("isFavorite", false);
        historyItemQueryBuilder.orderBy("time", false);
        historyItemQueryBuilder.limit(SONG_COUNT);
        PreparedQuery<HistoryItem> preparedQuery = historyItemQueryBuilder.prepare();

        List<HistoryItem> itemList = stableDatabaseHelper.getHistoryDao().query(preparedQuery);
        historyList.addAll(itemList);
      }
      catch (SQLException e) {
        e.printStackTrace();
      }
    }

    return historyList;
  }

  /**
   * Writes the changed flag to the database and drops the history cache, even when the update
   * fails.
   */
  public void updateFavorite(HistoryItem songItem, boolean isFavorite) {
    songItem.isFavorite = isFavorite;
    try {
      stableDatabaseHelper.getHistoryDao().update(songItem);
    }
    catch (SQLException e) {
      e.printStackTrace();
    }
    historyList.clear();
  }

  public void updateFavorite(int stationId, boolean isFavorite) {
    try {
      // The flag is set on whatever getChannel returns, which for an unknown id is the first
      // built-in channel. The table row is created or deleted by the same id.
      getChannel(stationId).isFavorite = isFavorite;
      if (isFavorite)
        stableDatabaseHelper.getFavoritesDao().createOrUpdate(new FavoriteItem(stationId));
      else
        stableDatabaseHelper.getFavoritesDao().delete(new FavoriteItem(stationId));
    }
    catch (SQLException e) {
      e.printStackTrace();
    }
    invalidateCache();
  }

  /**
   * Queries the database on every call; returns null when the table is empty or the query fails.
   */
  public HistoryItem getLastHistoryItem() {

    HistoryItem lastItem;
    try {
      QueryBuilder<HistoryItem, Integer> historyItemQueryBuilder = stableDatabaseHelper.getHistoryDao().queryBuilder();
      historyItemQueryBuilder.orderBy("time", false);
      historyItemQueryBuilder.limit(1L);
      PreparedQuery<HistoryItem> preparedQuery = historyItemQueryBuilder.prepare();

      List<HistoryItem> items = stableDatabaseHelper.getHistoryDao().query(preparedQuery);
      lastItem = items.isEmpty() ? null : items.get(0);
    }
    catch (SQLException e) {
      e.printStackTrace();
      lastItem = null;
    }

    return lastItem;
  }

  public void createOrUpdate(RadioChannel channelToSave) {

    // Id 0 marks a new channel. A non-zero id that matches no custom channel replaces nothing, but
    // the list is still saved and rebuilt.
    if (channelToSave.id != 0) { // если radioChannel уже существует, заменяем его в customChannels на том же месте.
      for (int i = 0; i < customChannels.size(); i++) {
        if (channelToSave.id == customChannels.get(i).id) {
          customChannels.remove(i);
          customChannels.add(i, channelToSave);
          break;
        }
      }
    }
    else { // если radioChannel еще не существует, добавляем его в customchannels
      channelToSave.id = lastCustomId++;
      customChannels.add(channelToSave);
    }

    save();
    buildList();
    invalidateCache();
  }


  /**
   * The helper receives true, and the in-memory history cache is dropped too.
   */
  public void clearHistory() {
    stableDatabaseHelper.clearHistory(true);
    historyList.clear();
  }

  public String getSearchText() {
    return searchText;
  }

  /**
   * Sections in order: custom channels, favorites, named groups from the asset, then the remaining
   * built-in stations. Sections with no matching channels are left out. Favorites also stay in
   * their station sections.
   */
  public ArrayList<GroupItem> getGroups() {

    if (preparedGroups.isEmpty()) {

      GroupItem customGroup = new GroupItem(MyApp.getContext().getString(R.string.custom_stations), true);
      for (RadioChannel channel : customChannels) {
        if (matchSearch(channel))
          customGroup.channels.add(channel);
      }
      if (customGroup.channels.size() > 0)
        preparedGroups.add(customGroup);

      GroupItem favoritesGroup = new GroupItem(MyApp.getContext().getString(R.string.favorites), true);
      for (RadioChannel channel : getFavorites()) {
        if (matchSearch(channel))
          favoritesGroup.channels.add(channel);
      }
      if (favoritesGroup.channels.size() > 0)
        preparedGroups.add(favoritesGroup);

      GroupItem internalGroup = new GroupItem(MyApp.getContext().getString(R.string.stations), false);
      for (RadioChannel channel : internalChannels) {
        if (channel.enabled && matchSearch(channel))
          internalGroup.channels.add(channel);
      }

      for (GroupItem fileFormatGroup : internalGroups) {
        GroupItem groupItem = new GroupItem(fileFormatGroup.name, false);

        for (int stationId : fileFormatGroup.stationsIds) {
          RadioChannel channel = getChannel(stationId);
          // getChannel falls back to the first channel for a station that is not in the list
          if (channel.id == stationId && channel.enabled && matchSearch(channel)) {
            groupItem.channels.add(channel);
            // Stations placed in a named group no longer appear in the general stations section.
            internalGroup.channels.remove(channel);
          }
        }

        if (groupItem.channels.size() > 0)
          preparedGroups.add(groupItem);
      }

      if (internalGroup.channels.size() > 0)
        preparedGroups.add(internalGroup);

      // Each section is sorted on its own, so sections keep their order.
      for (GroupItem group : preparedGroups)
        sortByName(group.channels);
    }

    return preparedGroups;
  }

  /**
   * Sorts in place while "pref_sort_by_name" is on; its change clears the cache, so lists are
   * rebuilt in the new order.
   */
  private List<RadioChannel> sortByName(List<RadioChannel> channels) {
    if (prefs.getBoolean(Prefs.PREF_SORT_BY_NAME, false))
      Collections.sort(channels, sortComparator);
    return channels;
  }
}
