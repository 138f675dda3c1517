/*
 * Drives RadioActivity under Robolectric the way a user would and checks the history tab, the song
 * menu, the control bar, the equalizer button, dock mode and the tooltips. Traffic with the
 * service is faked in both directions. Events reach the activity as local broadcasts built by
 * event() and status(). Commands the activity sends are read back from the shadow application's
 * started-service queue by command(). Nearly every step is followed by idle(), so that posted work
 * and broadcasts run before the assertions. History is seeded either through a fresh database
 * helper before start() or through the RadioList singleton after it.
 */
package com.garrorel.animeradio;

import android.app.AlertDialog;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.garrorel.animeradio.base.R;
import com.garrorel.animeradio.data.HistoryItem;
import com.garrorel.animeradio.data.RadioList;
import com.garrorel.animeradio.db.DatabaseHelperStable;
import com.garrorel.animeradio.service.RadioService;
import com.garrorel.animeradio.ui.fragments.DockModeFragment;
import com.garrorel.animeradio.ui.fragments.EQSettingsFragment;
import com.garrorel.animeradio.views.SpectrumView;
import com.garrorel.utils.ImageViewUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;
import se.emilsjolander.stickylistheaders.WrapperView;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static com.garrorel.animeradio.service.RadioService.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HistoryControlsDockTest {
    /**
     * One day in milliseconds, used as an age: for example, 8 * DAY = 691,200,000 ms in the past.
     */
    private static final long DAY = 24 * 3600 * 1000L;
    private final Application app = RuntimeEnvironment.getApplication();
    private RadioActivity activity;

    /** RadioList is a singleton holding the previous test's database; drop it so start creates it anew. */
    @Before
    public void resetRadioList() throws Exception {
        LocalRadioTest.resetStatic(RadioList.class, "instance", null);
    }

    /**
     * Builds and resumes the activity and runs its posted start-up work. It then drains every
     * service start recorded so far, so the next command() sees only intents caused by the test's
     * own actions.
     */
    private void start() {
        activity = Robolectric.buildActivity(RadioActivity.class).setup().get();
        idle();
        while (shadowOf(app).getNextStartedService() != null) ;
    }

    private void idle() {
        // Moves the looper's clock 20 ms forward, so work delayed by up to 20 ms also runs. Longer
        // delays, such as the tooltips, need an explicit idleFor.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    /**
     * extras alternate between key and value, so the count must be even. Integer and Boolean
     * values become int and boolean extras, and any other value is cast to String.
     */
    private void event(String action, Object... extras) {
        Intent intent = new Intent(action);
        for (int i = 0; i < extras.length; i += 2) {
            if (extras[i + 1] instanceof Integer) intent.putExtra((String) extras[i], (Integer) extras[i + 1]);
            else if (extras[i + 1] instanceof Boolean) intent.putExtra((String) extras[i], (Boolean) extras[i + 1]);
            else intent.putExtra((String) extras[i], (String) extras[i + 1]);
        }
        // Local broadcasts are delivered from a main-looper message, which is why idle() follows
        // the send.
        LocalBroadcastManager.getInstance(app).sendBroadcast(intent);
        idle();
    }

    /**
     * A full status event as the service sends one: channel, station name, song, whether it is
     * playing, and stream handle 0.
     */
    private void status(int channelId, String name, String song, boolean playing) {
        event(EVENT_STATUS, FIELD_CHANNEL_ID, channelId, FIELD_RADIO_TITLE, name,
                FIELD_SONG_INFO, song, FIELD_PLAYBACK, playing, FIELD_STREAM_HANDLE, 0);
    }

    /** The next command sent to the service: its action, and the channel id for a play command. */
    private String command() {
        // Takes the oldest start intent not yet read, so each call consumes one command in the
        // order the commands were sent.
        Intent i = shadowOf(app).getNextStartedService();
        assertEquals(RadioService.class.getName(), i.getComponent().getClassName());
        // Keeps the part after ".ACTION_", whose length is the 8. For example, an action ending in
        // ".ACTION_PLAY_STREAM" gives "PLAY_STREAM".
        String action = i.getAction().substring(i.getAction().indexOf(".ACTION_") + 8);
        // Play commands carry channelId, so they read like "PLAY_STREAM 4 q1 Tokyo Pop". A missing
        // quality reads as q0.
        return i.hasExtra("channelId") ? action + " " + i.getIntExtra("channelId", 0) + " q" + i.getIntExtra("quality", 0)
                + " " + i.getStringExtra("radioTitle") : action;
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Tab index 1 is the history tab; the list it shows is returned.
     */
    private StickyListHeadersListView showHistoryTab() {
        ((TabLayout) activity.findViewById(R.id.tabLayout)).getTabAt(1).select();
        idle();
        return activity.findViewById(R.id.listView);
    }

    /** The rows on screen: "# header" lines, then "song | station | time" per row. */
    private List<String> rows(StickyListHeadersListView list) {
        // Idles first so the adapter's pending changes are laid out before the children are read.
        idle();
        List<String> rows = new ArrayList<>();
        // Only the children currently laid out are read, so rows below the screen are not seen.
        // The first test's h1000dp qualifier makes room for all of its rows.
        ListView wrapped = list.getWrappedList();
        for (int i = 0; i < wrapped.getChildCount(); i++) {
            // Each child is a WrapperView holding one item and, for the first row of a section,
            // that section's header as well.
            WrapperView row = (WrapperView) wrapped.getChildAt(i);
            if (row.hasHeader()) rows.add("# " + ((TextView) row.getHeader()).getText());
            rows.add(((TextView) row.getItem().findViewById(R.id.tvListTrackTitle)).getText() + " | "
                    + ((TextView) row.getItem().findViewById(R.id.tvListStationTitle)).getText() + " | "
                    + ((TextView) row.getItem().findViewById(R.id.tvTime)).getText());
        }
        return rows;
    }

    /**
     * The activity's locale time format, which rows use for songs in the last hour. Older rows
     * show a date instead.
     */
    private String clock(long time) {
        return android.text.format.DateFormat.getTimeFormat(activity).format(time);
    }

    /**
     * Opens the song menu, requires the latest alert dialog to be showing, clicks the given item
     * and returns the dialog. Indices used below: 0 is web search, 1 is video search, 2 is copy
     * and 3 is share.
     */
    private AlertDialog chooseSongMenuItem(Runnable openMenu, int item) {
        openMenu.run();
        idle();
        AlertDialog menu = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(menu.isShowing());
        shadowOf(menu).clickOnItem(item);
        idle();
        return menu;
    }

    /**
     * Writes the row straight to the database, age ms in the past. For example, age 2 * DAY gives
     * a row two days old. The artist is always "Artist".
     */
    private HistoryItem insertHistory(DatabaseHelperStable db, String song, int station, long age, boolean favorite) throws Exception {
        HistoryItem item = new HistoryItem("Artist", song, station, System.currentTimeMillis() - age, favorite);
        db.getHistoryDao().create(item);
        return item;
    }

    @Test
    @Config(qualifiers = "h1000dp")
    public void historyTabShowsSongsUnderHeadersAndTheHeartMovesOneToFavorites() throws Exception {
        // Seeded before start(), so this row reaches the list only through loading from the
        // database.
        DatabaseHelperStable db = new DatabaseHelperStable(app);
        HistoryItem old = insertHistory(db, "Old Song", 2, 2 * DAY, false);
        db.close();
        start();
        StickyListHeadersListView list = showHistoryTab();
        // the service adds each new title to the history, then broadcasts it
        RadioList.getInstance().addToHistory("Artist", "Song One", 1);
        event(EVENT_SONG_INFO, FIELD_SONG_INFO, "Artist - Song One");
        RadioList.getInstance().addToHistory("Artist", "Song Two", 4);
        event(EVENT_SONG_INFO, FIELD_SONG_INFO, "Artist - Song Two");

        // Newest first: index 0 is Song Two, which was added last.
        long songTwoTime = RadioList.getInstance().getHistory().get(0).time;
        long songOneTime = RadioList.getInstance().getHistory().get(1).time;
        // Rows in the Earlier section show a date, not a time of day.
        String oldDate = android.text.format.DateFormat.getDateFormat(activity).format(old.time);
        // Station ids show as names: 4 is Tokyo Pop, 1 is Opening Radio and 2 is Ending Radio.
        assertEquals(Arrays.asList("# Last hour", "Artist - Song Two | Tokyo Pop | " + clock(songTwoTime),
                "Artist - Song One | Opening Radio | " + clock(songOneTime),
                "# Earlier", "Artist - Old Song | Ending Radio | " + oldDate), rows(list));

        // Headers live inside the WrapperViews and are not separate children. Child 0 is Song Two,
        // so child 1 is Song One.
        WrapperView songOne = (WrapperView) list.getWrappedList().getChildAt(1);
        songOne.getItem().findViewById(R.id.btnToggleFavorite).performClick();
        // The favorited song moves to a Favorites section at the top and keeps its own time.
        assertEquals(Arrays.asList("# Favorites", "Artist - Song One | Opening Radio | " + clock(songOneTime),
                "# Last hour", "Artist - Song Two | Tokyo Pop | " + clock(songTwoTime),
                "# Earlier", "Artist - Old Song | Ending Radio | " + oldDate), rows(list));
    }

    /**
     * Registers a fake activity pkg/.Main for the filter. The DEFAULT category is added because
     * implicit startActivity resolution requires it.
     */
    private void install(String pkg, IntentFilter filter) {
        ComponentName activity = new ComponentName(pkg, pkg + ".Main");
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(activity);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(activity, filter);
    }

    @Test
    public void songMenuSearchesTheWebAndYouTubeCopiesAndShares() {
        start();
        RadioList.getInstance().addToHistory("Artist", "Song Three", 3);
        final StickyListHeadersListView list = showHistoryTab();
        final ListView wrapped = list.getWrappedList();
        Runnable tapSong = new Runnable() {
            @Override
            public void run() {
                // Tapping a row is what opens the song menu.
                wrapped.performItemClick(wrapped.getChildAt(0), 0, wrapped.getItemIdAtPosition(0));
            }
        };
        String song = "Artist - Song Three";

        // Item 0 is the web search; the menu's title is the "what" string.
        AlertDialog menu = chooseSongMenuItem(tapSong, 0);
        assertEquals(activity.getString(R.string.what), shadowOf(menu).getTitle());
        // Until checkActivities(true), Robolectric records started activities even when nothing
        // resolves them.
        Intent search = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_WEB_SEARCH, search.getAction());
        assertEquals(song, search.getStringExtra("query"));

        chooseSongMenuItem(tapSong, 2);
        // Copy puts the song text in the primary clip and shows the "copied" toast.
        assertEquals(song, app.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText());
        assertEquals(activity.getString(R.string.copied), ShadowToast.getTextOfLatestToast());

        chooseSongMenuItem(tapSong, 3);
        Intent share = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        // The share chooser wraps a text intent whose text includes the song and the app's link.
        assertEquals("Now playing: " + song + " (Anime Radio: " + Dependence.APP_FULL_URL + ")",
                ((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));

        // only installed activities start now: YouTube (at first) and a browser
        shadowOf(app).checkActivities(true);
        // Video search goes to this package with ACTION_SEARCH while that package resolves.
        install("com.google.android.youtube", new IntentFilter(Intent.ACTION_SEARCH));
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addDataScheme("http");
        install("org.browser", web);

        chooseSongMenuItem(tapSong, 1);
        Intent video = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEARCH + " com.google.android.youtube " + song,
                video.getAction() + " " + video.getPackage() + " " + video.getStringExtra("query"));

        // With the package removed, video search falls back to a web results page. The song is
        // URL-encoded there, with spaces as %20.
        shadowOf(app.getPackageManager()).removePackage("com.google.android.youtube");
        chooseSongMenuItem(tapSong, 1);
        Intent page = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals("http://www.youtube.com/results?lclk=video&search_query=Artist%20-%20Song%20Three", page.getDataString());
    }

    @Test
    public void clearHistoryFromTheMenuKeepsOnlyFavoriteSongs() {
        start();
        RadioList.getInstance().addToHistory("Artist", "Kept", 5);
        HistoryItem kept = RadioList.getInstance().getHistory().get(0);
        RadioList.getInstance().updateFavorite(kept, true);
        RadioList.getInstance().addToHistory("Artist", "Cleared", 5);
        StickyListHeadersListView list = showHistoryTab();
        // Four lines: the Favorites header, Kept, the Last hour header and Cleared.
        assertEquals(4, rows(list).size());

        // Runs the toolbar's clear action without opening the overflow menu; true means the action
        // was handled.
        assertTrue(((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_clear, 0));
        // Only the favorite survives the clear. Station 5 is Idol Wave.
        assertEquals(Arrays.asList("# Favorites", "Artist - Kept | Idol Wave | " + clock(kept.time)), rows(list));
    }

    @Test
    public void historyOlderThanAWeekIsTrimmedWhenTheListIsCreatedAtStart() throws Exception {
        DatabaseHelperStable db = new DatabaseHelperStable(app);
        // Two rows past the seven-day limit, one of them a favorite, and one row inside the limit.
        insertHistory(db, "Eight days", 1, 8 * DAY, false);
        insertHistory(db, "Eight days favorite", 1, 8 * DAY, true);
        insertHistory(db, "Six days", 1, 6 * DAY, false);
        db.close();

        start();
        List<String> songs = new ArrayList<>();
        for (HistoryItem item : RadioList.getInstance().getHistory()) songs.add(item.track);
        // Creating the list at start drops non-favorite rows older than a week. The eight-day
        // favorite and the six-day row remain.
        assertEquals(Arrays.asList("Eight days favorite", "Six days"), songs);
    }

    @Test
    public void controlButtonsSendTheServiceTheirCommands() {
        start();
        // Channel 4 is current. Its neighbours are 5 (Idol Wave) and 3 (Soundtrack FM), and every
        // play command carries quality 1.
        status(4, "Tokyo Pop", "Intro", false);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btnPlay).getVisibility());

        click(R.id.btnPlay);
        // Next gives 5 and previous then gives 3, not 4. Both step from channel 4, because the
        // bar's channel changes only when a new event arrives.
        assertEquals("PLAY_STREAM 4 q1 Tokyo Pop", command());
        click(R.id.btnNext);
        assertEquals("PLAY_STREAM 5 q1 Idol Wave", command());
        click(R.id.btnPrev);
        assertEquals("PLAY_STREAM 3 q1 Soundtrack FM", command());
        click(R.id.btnRandom);
        String random = command();
        // Random only has to avoid the current station. The trailing space keeps "PLAY_STREAM 4 "
        // from matching a channel such as 40.
        assertTrue(random, random.startsWith("PLAY_STREAM ") && !random.startsWith("PLAY_STREAM 4 "));

        event(EVENT_START_PLAYBACK, FIELD_CHANNEL_ID, 4, FIELD_RADIO_TITLE, "Tokyo Pop", FIELD_STREAM_HANDLE, 0);
        // A start-playback event hides the play button.
        assertEquals(View.GONE, activity.findViewById(R.id.btnPlay).getVisibility());
        click(R.id.btnStop);
        assertEquals("STOP_PLAYBACK", command());
    }

    @Test
    public void controlTextsAndBufferBarFollowTheServiceEvents() {
        start();
        event(EVENT_START_CONNECTING, FIELD_CHANNEL_ID, 2, FIELD_RADIO_TITLE, "Ending Radio");
        // While connecting, the track line shows the connecting text and the station line shows
        // the event's title.
        assertEquals("Ending Radio / Connecting…", text(R.id.tvStationTitle) + " / " + text(R.id.tvTrackTitle));
        event(EVENT_BUFFERING, FIELD_BUFFERING_PROGRESS, 42);
        // Buffering progress shows as "Buffering N%".
        assertEquals("Buffering 42%", text(R.id.tvTrackTitle));
        event(EVENT_SONG_INFO, FIELD_SONG_INFO, "Artist - Track");
        assertEquals("Ending Radio / Artist - Track", text(R.id.tvStationTitle) + " / " + text(R.id.tvTrackTitle));
        event(EVENT_STOP_PLAYBACK, FIELD_CHANNEL_ID, 2, FIELD_RADIO_TITLE, "Ending Radio");
        // Stopping resets the track line to the default_song string.
        assertEquals(activity.getString(R.string.default_song), text(R.id.tvTrackTitle));

        ProgressBar buffer = activity.findViewById(R.id.pbBuffer);
        // Hidden by default. The bar follows pref_show_buffer_bar as soon as it is committed,
        // without a restart; idle() lets any posted reaction run.
        assertEquals(View.GONE, buffer.getVisibility());
        Prefs.getPrefs(app).edit().putBoolean("pref_show_buffer_bar", true).commit();
        idle();
        assertEquals(View.VISIBLE, buffer.getVisibility());
        event(EVENT_BUFFER_STATUS, FIELD_BUFFERING_PROGRESS, 70);
        // The buffer-status event reuses the FIELD_BUFFERING_PROGRESS key, and its value becomes
        // the bar's progress.
        assertEquals(70, buffer.getProgress());
        Prefs.getPrefs(app).edit().putBoolean("pref_show_buffer_bar", false).commit();
        idle();
        assertEquals(View.GONE, buffer.getVisibility());
    }

    @Test
    public void tapOnTheControlTextsOpensTheLastSongsMenu() {
        start();
        // a favorite comes first in the history list, but the menu is for the song heard last
        RadioList.getInstance().addToHistory("Artist", "Favorite Song", 2);
        RadioList.getInstance().updateFavorite(RadioList.getInstance().getHistory().get(0), true);
        RadioList.getInstance().addToHistory("Artist", "Last Song", 2);
        // the same song again (stop and play) is not added twice
        RadioList.getInstance().addToHistory("Artist", "Last Song", 2);
        assertEquals(2, RadioList.getInstance().getHistory().size());
        // Item 2 copies, so the clipboard shows which song the menu was opened for.
        chooseSongMenuItem(new Runnable() {
            @Override
            public void run() {
                click(R.id.textsView);
            }
        }, 2);
        assertEquals("Artist - Last Song", app.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText());
    }

    @Test
    public void eqButtonOpensTheEqualizerOrTellsTheBasicPlayerHasNone() {
        start();
        // The player preference takes effect on the next click. Basic shows the
        // advanced_player_error toast and adds no fragment. Advanced adds the equalizer fragment,
        // tagged with its class name.
        Prefs.getPrefs(app).edit().putString("pref_radio_player", "Basic").commit();
        click(R.id.btnEQ);
        assertEquals(activity.getString(R.string.advanced_player_error), ShadowToast.getTextOfLatestToast());
        assertNull(activity.getFragmentManager().findFragmentByTag(EQSettingsFragment.class.getName()));

        Prefs.getPrefs(app).edit().putString("pref_radio_player", "Advanced").commit();
        click(R.id.btnEQ);
        assertNotNull(activity.getFragmentManager().findFragmentByTag(EQSettingsFragment.class.getName()));
    }

    /**
     * The FAB first sends SEND_STATUS, and the dock fills in from the status event that answers
     * it. Returns the blurred image view, which the swipe test uses as its touch target.
     */
    private View openDockMode(int channelId, String name) {
        click(R.id.ivFAB);
        assertEquals("SEND_STATUS", command());
        status(channelId, name, "Dock Song", true);
        return activity.findViewById(R.id.ivBlurredImage);
    }

    @Test
    public void dockModeShowsLogoColoursAndBlurAndCloseRestoresTheBars() throws Exception {
        start();
        openDockMode(3, "Soundtrack FM");
        for (int id : new int[]{R.id.toolbar, R.id.tabLayout, R.id.controls})
            assertEquals(View.GONE, activity.findViewById(id).getVisibility());
        // Dock mode keeps the screen on while it is shown.
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        View dock = activity.getFragmentManager().findFragmentByTag(DockModeFragment.class.getName()).getView();
        assertEquals("Soundtrack FM / Dock Song", ((TextView) dock.findViewById(R.id.tvStationTitle)).getText() + " / "
                + ((TextView) dock.findViewById(R.id.tvTrackTitle)).getText());

        // colours come from the logo's palette: light for the texts, dark for the line and the bars
        int light = ((TextView) dock.findViewById(R.id.tvStationTitle)).getCurrentTextColor();
        assertNotEquals(activity.getResources().getColor(R.color.text_primary), light);
        assertEquals(light, ((TextView) dock.findViewById(R.id.tvTrackTitle)).getCurrentTextColor());
        int dark = ((ColorDrawable) dock.findViewById(R.id.controlsLine).getBackground()).getColor();
        assertNotEquals(activity.getResources().getColor(R.color.colorAccent), dark);
        Bitmap blurred = ((BitmapDrawable) ((ImageView) dock.findViewById(R.id.ivBlurredImage)).getDrawable()).getBitmap();
        // assertSame: the dock shows the very bitmap that getBlurredImage returns for this logo
        // path, so repeated calls must give the same instance.
        assertSame(ImageViewUtils.getBlurredImage(activity, "assets://logos/logo3.png"), blurred);
        // the dock's own tooltips outlive the tab it replaced
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals(activity.getString(R.string.tooltip_dock_swipe),
                ((TextView) shadowOf(app).getLatestPopupWindow().getContentView()).getText().toString());

        ImageView logo = dock.findViewById(R.id.ivImage);
        // The image loader finishes on its own thread, so the test polls for up to 5 s. Each round
        // idles the looper and sleeps 20 ms, until a bitmap drawable is shown.
        long end = System.currentTimeMillis() + 5000;
        while (!(logo.getDrawable() instanceof BitmapDrawable) && System.currentTimeMillis() < end) {
            idle();
            Thread.sleep(20);
        }
        // the image loader shows the 96 px asset logo (the layout's default drawable is 48 px here)
        assertEquals(96, ((BitmapDrawable) logo.getDrawable()).getBitmap().getWidth());

        SpectrumView spectrum = dock.findViewById(R.id.spectrumView);
        final List<Integer> bars = new ArrayList<>();
        // A Canvas that records each drawRect paint colour instead of drawing, so the bars'
        // colours can be read.
        spectrum.draw(new Canvas(Bitmap.createBitmap(300, 100, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawRect(float left, float top, float right, float bottom, Paint paint) {
                bars.add(paint.getColor());
            }
        });
        // At least 30 rectangles. The first one is the dark palette colour mixed half and half
        // with main_bg.
        assertTrue(bars.size() >= 30);
        assertEquals(SpectrumView.mixTwoColors(dark, activity.getResources().getColor(R.color.main_bg), 0.5f), (int) bars.get(0));

        // Closing removes the dock fragment, shows the bars again and clears keep-screen-on.
        click(R.id.btnClose);
        assertNull(activity.getFragmentManager().findFragmentByTag(DockModeFragment.class.getName()));
        for (int id : new int[]{R.id.toolbar, R.id.tabLayout, R.id.controls})
            assertEquals(View.VISIBLE, activity.findViewById(id).getVisibility());
        assertEquals(0, activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * Sends one gesture at y = 200, with events 10 ms apart. The first x is DOWN, the last is UP
     * and any in between are MOVE, so two xs make a tap. The idle then waits past the double-tap
     * timeout, so a tap that waits to rule out a double tap gets delivered.
     */
    private void touch(View view, float... xs) {
        long down = SystemClock.uptimeMillis();
        for (int i = 0; i < xs.length; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == xs.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            view.dispatchTouchEvent(MotionEvent.obtain(down, down + 10 * i, action, xs[i], 200, 0));
        }
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getDoubleTapTimeout() + 100));
    }

    @Test
    public void dockSwipesPlayTheNextOrPreviousStationAndATapPlaysAndTheBarShowsItAfterClose() {
        start();
        // The dock opens here over the history tab.
        showHistoryTab();
        View background = openDockMode(6, "City Pop Night");
        // A right-to-left swipe plays the next station, 6 to 7. The left-to-right swipe after it
        // plays 5, not 6, because the dock stays on 6 until a status event arrives. A tap replays
        // 6.
        touch(background, 300, 230, 160, 100);
        assertEquals("PLAY_STREAM 7 q1 Game Music Live", command());
        touch(background, 20, 90, 160, 220);
        assertEquals("PLAY_STREAM 5 q1 Idol Wave", command());
        touch(background, 160, 160);
        assertEquals("PLAY_STREAM 6 q1 City Pop Night", command());

        // the hidden bar ignored the events: on close it asks the service what plays now
        click(R.id.btnClose);
        assertEquals("SEND_STATUS", command());
        status(5, "Idol Wave", "Dock Song", true);
        assertEquals("Idol Wave / Dock Song", text(R.id.tvStationTitle) + " / " + text(R.id.tvTrackTitle));
    }

    @Test
    public void eachTooltipIsShownAtMostTwice() {
        List<String> shown = new ArrayList<>();
        for (int launch = 0; launch < 3; launch++) {
            // Each round launches a fresh activity and waits 1500 ms for a tooltip. It records the
            // tooltip's text, or "-" if none is showing, then tears the activity down. The shown
            // count outlives each activity.
            ActivityController<RadioActivity> controller = Robolectric.buildActivity(RadioActivity.class).setup();
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1500));
            PopupWindow tooltip = shadowOf(app).getLatestPopupWindow();
            shown.add(tooltip != null && tooltip.isShowing() ? ((TextView) tooltip.getContentView()).getText().toString() : "-");
            controller.pause().stop().destroy();
            idle();
        }
        // The equalizer tooltip shows on the first two launches, and none shows on the third.
        assertEquals(Arrays.asList("Equalizer", "Equalizer", "-"), shown);
    }
}
