/*
 * Robolectric tests that drive RadioActivity's Stations tab through its real views and then call
 * RadioList directly. start builds the activity and binds the ExpandableListView. The helpers read
 * rows off the list, fire toolbar menu items, open dialogs and long-press menus, and send service
 * broadcasts. Each UI helper idles the main looper, so posted work has landed before the next
 * assertion. resetStatics runs before and after every test, so each test starts from the stored
 * files and database rather than from the previous test's singleton.
 */
package com.garrorel.animeradio;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.preference.Preference;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.garrorel.animeradio.base.R;
import com.garrorel.animeradio.data.GroupItem;
import com.garrorel.animeradio.data.RadioChannel;
import com.garrorel.animeradio.data.RadioList;
import com.garrorel.animeradio.playlist.PlsParser;
import com.garrorel.animeradio.service.RadioService;
import com.garrorel.animeradio.ui.fragments.PrefsFragment;
import com.garrorel.animeradio.ui.fragments.StationsFragment;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.CircleBitmapDisplayer;
import com.nostra13.universalimageloader.utils.MemoryCacheUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Stations tab as the user works it, then the RadioList rules it rests on. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class StationsTabTest {
    /**
     * Every row on screen at start with all groups open: each group title followed by its
     * stations. Station ids 1 to 8 run Opening Radio, Ending Radio, Soundtrack FM, Tokyo Pop, Idol
     * Wave, City Pop Night, Game Music Live, Synth Voice Stream, which is how the numeric ids used
     * below map to names.
     */
    private static final List<String> ALL_ROWS = Arrays.asList("Anime Hits", "Opening Radio", "Ending Radio",
            "Soundtrack FM", "J-Pop", "Tokyo Pop", "Idol Wave", "City Pop Night", "Stations", "Game Music Live",
            "Synth Voice Stream");
    /**
     * Set by start and read by the menu, broadcast and intent checks.
     */
    private RadioActivity activity;
    /**
     * Rebound after any navigation that rebuilds the fragment's view, as the sort test does, or
     * rows() would read a detached list.
     */
    private ExpandableListView list;

    /** RadioList's instance and StationsFragment's saved state are statics the app never resets. */
    @Before
    @After
    public void resetStatics() throws Exception {
        restartRadioList();
        // The Bundle is emptied in place with clear() rather than replaced, so the fragment keeps
        // the same object but finds no group state from an earlier test.
        Field saved = StationsFragment.class.getDeclaredField("saveState");
        saved.setAccessible(true);
        ((Bundle) saved.get(null)).clear();
    }

    /** An app restart as RadioList sees it: the next getInstance() reads the files and db anew. */
    private static void restartRadioList() throws Exception {
        // Nulling the singleton field is what makes the later persistence tests meaningful: the
        // data they read back must come from storage, not from memory.
        LocalRadioTest.resetStatic(RadioList.class, "instance", null);
    }

    private void start() {
        // setup() carries the activity through create, start and resume so the fragment and its
        // list exist; the idle that follows runs whatever they posted to fill the list.
        activity = Robolectric.buildActivity(RadioActivity.class).setup().get();
        idle();
        list = activity.findViewById(R.id.listView);
    }

    private static void idle() {
        // Runs every task queued on the paused main looper, including adapter updates, broadcasts
        // and dialog shows.
        shadowOf(getMainLooper()).idle();
    }

    private static void waitFor(Callable<Boolean> condition) throws Exception {
        // Checks the condition first, then sleeps 20 ms and idles per round, so results posted
        // from background threads such as the image loader get delivered. It fails with "timed
        // out" once 5 seconds pass without the condition holding.
        for (long end = System.currentTimeMillis() + 5000; !condition.call(); Thread.sleep(20)) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            idle();
        }
    }

    /** Titles of the rows on screen, groups and stations. */
    private List<String> rows() {
        idle();
        List<String> titles = new ArrayList<>();
        // Only laid-out rows are children of a list view. The 1600dp-tall screen in the class
        // @Config lets all eleven rows fit, so the child index equals the row's place in the list.
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.tvTitle)).getText().toString());
        }
        return titles;
    }

    private View row(String title) {
        // Takes the first row with that title. When a station is a favorite it appears twice, and
        // the copy under Favorites comes first because that group is on top.
        return list.getChildAt(rows().indexOf(title));
    }

    private List<String> groups() {
        // Reads the adapter instead of the views, so it names collapsed groups too and does not
        // depend on what fits on screen.
        ExpandableListAdapter adapter = list.getExpandableListAdapter();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < adapter.getGroupCount(); i++) {
            names.add(((GroupItem) adapter.getGroup(i)).name);
        }
        return names;
    }

    /**
     * Fires the item exactly as a tap on the toolbar menu would, including items folded into the
     * overflow.
     */
    private void menu(int id) {
        ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(id, 0);
        idle();
    }

    /**
     * Idles first so a dialog shown through a posted task is already registered as the latest one.
     */
    private static AlertDialog dialog() {
        idle();
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /**
     * The entries of a list-style dialog, such as a long-press menu or the bitrate filter.
     */
    private static List<String> items(AlertDialog dialog) {
        List<String> items = new ArrayList<>();
        for (CharSequence item : shadowOf(dialog).getItems()) {
            items.add(item.toString());
        }
        return items;
    }

    private AlertDialog longPress(String title) {
        row(title).performLongClick();
        return dialog();
    }

    /**
     * Each call long-presses again, so it works on a freshly built menu that matches the station's
     * current state, for instance favorite or not.
     */
    private void choose(String station, int item) {
        shadowOf(longPress(station)).clickOnItem(item);
        idle();
    }

    private void broadcast(String event, int channelId) {
        // Sent through LocalBroadcastManager with a channelId extra, the same shape RadioService's
        // events are expected to have.
        LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent(event).putExtra("channelId", channelId));
        idle();
    }

    private static List<String> names(List<RadioChannel> channels) {
        List<String> names = new ArrayList<>();
        for (RadioChannel channel : channels) {
            names.add(channel.name);
        }
        return names;
    }

    private static void fill(AlertDialog dialog, String name, String url) {
        ((EditText) dialog.findViewById(R.id.etStationName)).setText(name);
        ((EditText) dialog.findViewById(R.id.etStreamUrl)).setText(url);
        // If the input is refused the dialog stays open, so the same dialog can be filled again.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    private static String toast() {
        // Null when no toast has been shown in this test.
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void listShowsGroupsWithNameLogoAndFavoritePlayingConnectingMarks() throws Exception {
        start();
        // no group is marked to open at start, so all are open
        assertEquals(ALL_ROWS, rows());
        // The logo loads asynchronously through Universal Image Loader. It counts as shown once
        // the view holds a CircleDrawable, and the check after it confirms the bitmap also went
        // into the memory cache.
        ImageView logo = row("Opening Radio").findViewById(R.id.ivLogo);
        waitFor(() -> logo.getDrawable() instanceof CircleBitmapDisplayer.CircleDrawable);
        assertFalse(MemoryCacheUtils.findCachedBitmapsForImageUri("assets://logos/logo1.png",
                ImageLoader.getInstance().getMemoryCache()).isEmpty());

        // Marking Idol Wave as a favorite adds a Favorites group at the top. The row is looked up
        // again below because the list is rebuilt and its row views may be different objects.
        row("Idol Wave").findViewById(R.id.btnToggleFavorite).performClick();
        assertEquals(Arrays.asList("Favorites", "Anime Hits", "J-Pop", "Stations"), groups());
        ImageView favorite = row("Idol Wave").findViewById(R.id.btnToggleFavorite);
        assertEquals(R.drawable.ic_action_action_favorite, shadowOf(favorite.getDrawable()).getCreatedFromResId());

        // Id 2 is Ending Radio. While connecting only the progress bar shows, and on playback it
        // gives way to the playing icon. Other rows, such as Opening Radio, show neither mark.
        broadcast(RadioService.EVENT_START_CONNECTING, 2);
        assertEquals(View.VISIBLE, row("Ending Radio").findViewById(R.id.pbConnecting).getVisibility());
        assertEquals(View.GONE, row("Ending Radio").findViewById(R.id.ivPlaying).getVisibility());
        broadcast(RadioService.EVENT_START_PLAYBACK, 2);
        assertEquals(View.GONE, row("Ending Radio").findViewById(R.id.pbConnecting).getVisibility());
        assertEquals(View.VISIBLE, row("Ending Radio").findViewById(R.id.ivPlaying).getVisibility());
        assertEquals(View.GONE, row("Opening Radio").findViewById(R.id.ivPlaying).getVisibility());
    }

    @Test
    public void tapOnAStationAsksTheServiceToPlayIt() {
        start();
        // Clears services started during activity startup, so the next started service can only
        // come from the tap.
        shadowOf(activity.getApplication()).clearStartedServices();
        View tokyoPop = row("Tokyo Pop");
        // The position and item id are taken from the list itself, so performItemClick reaches the
        // click listener with the same arguments a touch would give. Tokyo Pop is id 4.
        int position = list.getPositionForView(tokyoPop);
        list.performItemClick(tokyoPop, position, list.getItemIdAtPosition(position));

        Intent play = shadowOf(activity.getApplication()).getNextStartedService();
        assertEquals(RadioService.class.getName(), play.getComponent().getClassName());
        assertEquals(RadioService.ACTION_PLAY_STREAM, play.getAction());
        assertEquals(4, play.getIntExtra("channelId", 0));
    }

    @Test
    public void searchInTheToolbarFiltersByNameOrBitrateAndCloseClears() {
        start();
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        SearchView search = (SearchView) toolbar.getMenu().findItem(R.id.action_search).getActionView();
        // Expands the collapsed SearchView before a query is set.
        search.findViewById(R.id.search_button).performClick();

        // A one-letter query leaves the list whole and shows no toast. From "Pop" on, the list
        // narrows and the toast counts stations, not rows: three rows but "Found: 2", since J-Pop
        // is a group header.
        search.setQuery("p", false);
        assertEquals(ALL_ROWS, rows());
        assertNull(toast());
        search.setQuery("Pop", false);
        assertEquals(Arrays.asList("J-Pop", "Tokyo Pop", "City Pop Night"), rows());
        assertEquals("Found: 2", toast());
        // Search also matches the bitrate text. 192 keeps only Ending Radio, shown under its Anime
        // Hits header.
        search.setQuery("192", false);
        assertEquals(Arrays.asList("Anime Hits", "Ending Radio"), rows());
        assertEquals("Found: 1", toast());

        // Closing the search clears the query, collapses the view and brings back every group.
        search.findViewById(R.id.search_close_btn).performClick();
        idle();
        assertEquals(Arrays.asList("Anime Hits", "J-Pop", "Stations"), groups());
        assertEquals("", search.getQuery().toString());
        assertTrue(search.isIconified());
    }

    @Test
    public void filterDialogListsTheBitratesAndNarrowsTheListToTheChosenOne() {
        start();
        menu(R.id.action_filter);
        AlertDialog filter = dialog();
        // Each entry is a codec plus bitrate. Choosing index 2, "aac 64", leaves two stations
        // under their headers.
        assertEquals(Arrays.asList("mp3 128", "mp3 192", "aac 64", "mp3 320", "aac 96"), items(filter));

        shadowOf(filter).clickOnItem(2);
        assertEquals(Arrays.asList("Anime Hits", "Soundtrack FM", "Stations", "Synth Voice Stream"), rows());
        assertEquals("Found: 2", toast());
    }

    @Test
    public void longPressMenusOfAStationAndOfAFavoriteDoWhatTheySay() {
        start();
        // A station that is not a favorite gets chanel_menu, where item 0 marks it as a favorite.
        // Afterwards it gets favorite_chanel_menu, where 0 removes the mark, 1 shares, 2 opens the
        // site and 3 copies the stream URL.
        assertEquals(Arrays.asList(activity.getResources().getStringArray(R.array.chanel_menu)),
                items(longPress("Game Music Live")));
        choose("Game Music Live", 0);
        assertEquals("Favorites", groups().get(0));

        assertEquals(Arrays.asList(activity.getResources().getStringArray(R.array.favorite_chanel_menu)),
                items(longPress("Game Music Live")));
        choose("Game Music Live", 1);
        // Sharing goes through a chooser, and the ACTION_SEND intent is the chooser's
        // EXTRA_INTENT. getNextStartedActivity consumes the queue, so the site check below sees
        // only its own intent.
        Intent chooser = shadowOf(activity.getApplication()).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("Game Music Live"));

        choose("Game Music Live", 2);
        Intent site = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, site.getAction());
        assertEquals("http://radio7.example/", site.getDataString());

        choose("Game Music Live", 3);
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("http://radio7.example:8000/stream", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // Choosing item 0 a second time removes the favorite. The Favorites group disappears, and
        // the change is in RadioList's data, not only on screen.
        choose("Game Music Live", 0);
        assertEquals(Arrays.asList("Anime Hits", "J-Pop", "Stations"), groups());
        assertFalse(RadioList.getInstance().getChannel(7).isFavorite);
    }

    @Test
    public void ownStationIsAddedFromTheMenuEditedAndDeletedAndAnEmptyFieldIsRefused() {
        start();
        menu(R.id.item_add);
        AlertDialog edit = dialog();
        // A blank-only name is refused. The toast explains why, the dialog stays open, and no
        // group is added.
        fill(edit, " ", "http://localhost:8000/own");
        assertEquals(activity.getString(R.string.edit_station_empty), toast());
        assertTrue(edit.isShowing());
        assertEquals(Arrays.asList("Anime Hits", "J-Pop", "Stations"), groups());

        // A valid station closes the dialog and goes into a "My stations" group placed first.
        fill(edit, "Own Wave", "http://localhost:8000/own");
        assertFalse(edit.isShowing());
        assertEquals(Arrays.asList("My stations", "Anime Hits", "J-Pop", "Stations"), groups());
        assertEquals(Arrays.asList(activity.getResources().getStringArray(R.array.custom_chanel_menu)),
                items(longPress("Own Wave")));

        // In custom_chanel_menu, item 2 edits and item 3 deletes. The edit dialog opens filled
        // with the current stream URL.
        choose("Own Wave", 2);
        edit = dialog();
        assertEquals("http://localhost:8000/own", ((EditText) edit.findViewById(R.id.etStreamUrl)).getText().toString());
        fill(edit, "Own Wave 2", "http://localhost:8000/own2");
        // Index 0 of getList is the own station because own stations come first there.
        assertEquals("http://localhost:8000/own2", RadioList.getInstance().getList().get(0).stream);
        assertTrue(rows().contains("Own Wave 2"));

        choose("Own Wave 2", 3);
        assertEquals(Arrays.asList("Anime Hits", "J-Pop", "Stations"), groups());
        // After the delete only the eight bundled stations remain.
        assertEquals(8, RadioList.getInstance().getList().size());
    }

    @Test
    public void ownStationsAndFavoritesAreStillThereAfterARestart() throws Exception {
        // Id 0 asks createOrUpdate to give the station an id. The code after it reads owl.id, so
        // the new id is expected on the same object.
        RadioChannel owl = new RadioChannel(0, "Night Owl", "http://localhost:8000/owl", null);
        RadioList.getInstance().createOrUpdate(owl);
        RadioList.getInstance().updateFavorite(owl.id, true);
        RadioList.getInstance().updateFavorite(5, true);

        // The data is written before the activity exists, then reloaded as after an app restart.
        restartRadioList();
        start();
        // the own station keeps its id, and with it its favorite mark
        assertEquals("Night Owl", RadioList.getInstance().getChannel(owl.id).name);
        assertTrue(RadioList.getInstance().getChannel(owl.id).isFavorite);
        // own stations and favorites are marked to open at start, the other groups stay closed
        assertEquals(Arrays.asList("My stations", "Night Owl", "Favorites", "Idol Wave", "Anime Hits", "J-Pop",
                "Stations"), rows());
    }

    @Test
    public void oldFavoritesXmlIsImportedOnceAndRemoved() throws Exception {
        // A legacy list of favorite ids 3 and 6 is written before the app starts.
        File old = new File(MyApp.getContext().getCacheDir() + "favorites.xml");
        com.garrorel.utils.FileUtils.writeFile("<favorites><favorite id=\"3\"/><favorite id=\"6\"/></favorites>",
                old.getPath());

        start();
        // Ids 3 and 6 become Soundtrack FM and City Pop Night under Favorites, and the file is
        // deleted after the import.
        assertEquals(Arrays.asList("Favorites", "Soundtrack FM", "City Pop Night"), rows().subList(0, 3));
        assertFalse(old.exists());

        // After one favorite is removed and the app restarts, only City Pop Night is left. The
        // import did not run again, and the removal was kept.
        RadioList.getInstance().updateFavorite(3, false);
        restartRadioList();
        assertEquals(Arrays.asList("City Pop Night"), names(RadioList.getInstance().getFavorites()));
    }

    @Test
    public void sortByNameSettingSortsTheGroupsAndTheList() {
        start();
        menu(R.id.item_settings);
        // Settings replace the stations fragment in the same container. The click finds the sort
        // preference by key, not by position, so the order of the settings does not matter.
        PrefsFragment settings = (PrefsFragment) activity.getFragmentManager().findFragmentById(R.id.container);
        ListView prefs = settings.getView().findViewById(android.R.id.list);
        for (int i = 0; i < prefs.getCount(); i++) {
            if ("pref_sort_by_name".equals(((Preference) prefs.getItemAtPosition(i)).getKey())) {
                prefs.performItemClick(prefs.getChildAt(i), i, prefs.getItemIdAtPosition(i));
            }
        }
        // Going back rebuilds the stations view, so the list is bound again below.
        activity.onBackPressed();
        idle();

        list = activity.findViewById(R.id.listView);
        // Group order stays the same, but the stations in each group are now sorted by name, and
        // getList is sorted by name across all groups.
        assertEquals(Arrays.asList("Anime Hits", "Ending Radio", "Opening Radio", "Soundtrack FM", "J-Pop",
                "City Pop Night", "Idol Wave", "Tokyo Pop", "Stations", "Game Music Live", "Synth Voice Stream"), rows());
        assertEquals(Arrays.asList("City Pop Night", "Ending Radio", "Game Music Live", "Idol Wave", "Opening Radio",
                "Soundtrack FM", "Synth Voice Stream", "Tokyo Pop"), names(RadioList.getInstance().getList()));
    }

    @Test
    public void plsParserMakesNamedStationsOfPlsLines() {
        ArrayList<RadioChannel> stations = new ArrayList<>();
        // Each FileN line gives a stream and TitleN gives the name of the same entry. The header,
        // NumberOfEntries and LengthN lines add no stations.
        new PlsParser().parse(new String[]{"[playlist]", "NumberOfEntries=2", "File1=http://localhost:8000/one",
                "Title1=One FM", "Length1=-1", "File2=http://localhost:8000/two", "Title2=Two FM"}, stations);
        assertEquals(Arrays.asList("One FM", "Two FM"), names(stations));
        assertEquals("http://localhost:8000/two", stations.get(1).stream);
    }

    @Test
    public void getListPutsOwnStationsThenFavoritesThenTheRestAndSearchesNameOrBitrate() {
        // Order is own stations, then favorites, then the rest by id. City Pop Night (id 6) is
        // moved forward, not repeated.
        RadioList radio = withOwnStationAndFavorite(6);
        assertEquals(Arrays.asList("Pop Corner", "City Pop Night", "Opening Radio", "Ending Radio", "Soundtrack FM",
                "Tokyo Pop", "Idol Wave", "Game Music Live", "Synth Voice Stream"), names(radio.getList()));

        // Search trims the text and ignores case, so "  POP " matches three names. "320" matches
        // only Idol Wave's bitrate, and a query with no match gives an empty list.
        radio.setSearchText("  POP ");
        assertEquals(Arrays.asList("Pop Corner", "City Pop Night", "Tokyo Pop"), names(radio.getList()));
        radio.setSearchText("320");
        assertEquals(Arrays.asList("Idol Wave"), names(radio.getList()));
        radio.setSearchText("nothing like it");
        assertTrue(radio.getList().isEmpty());
    }

    @Test
    public void nextPrevAndRandomChannelsAndGetChannelFallsBack() {
        RadioList radio = RadioList.getInstance();
        // Next and previous wrap around: after id 8 comes id 1, and before id 1 comes id 8. They
        // accept an id or a channel. An unknown id gives null here, while getChannel falls back
        // instead.
        assertEquals("Opening Radio", radio.getNextChannel(8).name);
        assertEquals("Synth Voice Stream", radio.getPrevChannel(1).name);
        assertEquals("Tokyo Pop", radio.getNextChannel(radio.getChannel(3)).name);
        assertEquals("Ending Radio", radio.getPrevChannel(radio.getChannel(3)).name);
        assertNull(radio.getNextChannel(99));
        assertNull(radio.getPrevChannel(99));

        assertEquals("Idol Wave", radio.getChannel(5).name);
        assertNull(radio.getChannel(-1));
        // any other unknown id falls back to the first station
        assertEquals("Opening Radio", radio.getChannel(99).name);

        // random takes neither the current station nor a radionomy stream: with no other, none
        radio.addChannel("Zed One", "http://localhost:8000/zed");
        // The search text also limits the pool for random picks. With only the two Zed stations
        // left, the current one and the radionomy one are both excluded, so nothing remains. From
        // the radionomy station, Zed One is the only choice.
        radio.addChannel("Zed Two", "http://radionomy.example/zed");
        radio.setSearchText("zed");
        RadioChannel zedOne = radio.getChannelByUrl("http://localhost:8000/zed");
        assertNull(radio.getRandomChannel(zedOne));
        assertEquals(zedOne, radio.getRandomChannel(radio.getChannelByUrl("http://radionomy.example/zed")));
    }

    @Test
    public void getGroupsKeepsFavoritesInTheirGroupTooAndLeavesEmptyGroupsOut() {
        // Own stations and Favorites open at start. A favorite such as Tokyo Pop also stays in its
        // own group, J-Pop.
        RadioList radio = withOwnStationAndFavorite(4);
        assertEquals(Arrays.asList("My stations[Pop Corner]true", "Favorites[Tokyo Pop]true",
                "Anime Hits[Opening Radio, Ending Radio, Soundtrack FM]false",
                "J-Pop[Tokyo Pop, Idol Wave, City Pop Night]false", "Stations[Game Music Live, Synth Voice Stream]false"),
                describeGroups(radio));

        // Searching "pop" drops Anime Hits and Stations entirely, because groups with no matching
        // station are left out.
        radio.setSearchText("pop");
        assertEquals(Arrays.asList("My stations[Pop Corner]true", "Favorites[Tokyo Pop]true",
                "J-Pop[Tokyo Pop, City Pop Night]false"), describeGroups(radio));

        // a station that is off leaves its group, and no other station takes its place there
        radio.setSearchText("");
        // Disabling Idol Wave removes it from J-Pop. Removing the only own station removes the My
        // stations group.
        radio.getChannel(5).enabled = false;
        radio.removeChannel(radio.getChannelByUrl("http://localhost:8000/pc"));
        assertEquals(Arrays.asList("Favorites[Tokyo Pop]true", "Anime Hits[Opening Radio, Ending Radio, Soundtrack FM]false",
                "J-Pop[Tokyo Pop, City Pop Night]false", "Stations[Game Music Live, Synth Voice Stream]false"),
                describeGroups(radio));
    }

    private static RadioList withOwnStationAndFavorite(int favoriteId) {
        RadioList radio = RadioList.getInstance();
        radio.createOrUpdate(new RadioChannel(0, "Pop Corner", "http://localhost:8000/pc", null));
        radio.updateFavorite(favoriteId, true);
        return radio;
    }

    /** Each group as name[stations]opens-at-start. */
    private static List<String> describeGroups(RadioList radio) {
        List<String> groups = new ArrayList<>();
        for (GroupItem group : radio.getGroups()) {
            groups.add(group.name + names(group.channels) + group.defaultExpanded);
        }
        return groups;
    }
}
