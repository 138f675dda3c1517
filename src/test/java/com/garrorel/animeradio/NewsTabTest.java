/*
 * Tests the News tab of RadioActivity under Robolectric, with every feed request answered by a
 * LocalServer that setUp installs as the JDK's HTTP proxy and tearDown removes again. Each test
 * opens the tab by clicking its tab view, taps a feed or item row through tap, and then reads the
 * views of the fragment that the fragment manager holds under that fragment's class name. Fetching
 * and parsing run off the main thread and post back to the main looper, so the static waitFor
 * keeps idling that looper until a condition holds or ten seconds pass. breakFeed swaps the served
 * file so that later fetches fail.
 */
package com.garrorel.animeradio;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.garrorel.animeradio.adapters.FeedAdapter;
import com.garrorel.animeradio.base.R;
import com.garrorel.animeradio.ui.fragments.FeedListFragment;
import com.garrorel.animeradio.ui.fragments.FeedViewFragment;
import com.garrorel.animeradio.ui.fragments.NewsListFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import stubs.net.LocalServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The News tab with the feeds of assets/feeds.xml as they are. The feed hosts (news.example,
 * news2.example) reach a local server because the JDK's http.proxyHost/http.proxyPort point at it:
 * it answers the proxy request "GET http://news.example/rss.xml" by its path, /rss.xml.
 */
@RunWith(RobolectricTestRunner.class)
public class NewsTabTest {

    /**
     * Two items: the first has a CDATA description with HTML markup, which the WebView test
     * searches for; the second has plain text.
     */
    private static final String RSS = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><rss version=\"2.0\"><channel>"
            + "<title>Anime News</title><link>http://news.example/</link><description>news</description>"
            + "<item><title>Season preview</title><link>http://news.example/preview</link>"
            + "<pubDate>Mon, 01 Jan 2024 10:00:00 GMT</pubDate>"
            + "<description><![CDATA[<p>The <b>new season</b> starts.</p>]]></description></item>"
            + "<item><title>Concert tonight</title><link>http://news.example/concert</link>"
            + "<pubDate>Tue, 02 Jan 2024 20:30:00 GMT</pubDate><description>Live at eight.</description></item>"
            + "</channel></rss>";

    private LocalServer server;
    private ActivityController<RadioActivity> controller;
    private RadioActivity activity;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the server take any free port, which getPort then reports for the proxy
        // setting.
        server = new LocalServer(0);
        server.addFile("/rss.xml", "application/rss+xml", RSS.getBytes(StandardCharsets.UTF_8));
        // These properties are JVM-wide, so tearDown clears them to keep later test classes from
        // routing through a closed server.
        System.setProperty("http.proxyHost", "localhost");
        System.setProperty("http.proxyPort", String.valueOf(server.getPort()));
        // setup() takes the activity through create, start and resume, so its tabs and fragments
        // exist before any test runs.
        controller = Robolectric.buildActivity(RadioActivity.class).setup();
        activity = controller.get();
        shadowOf(getMainLooper()).idle();
    }

    @After
    public void tearDown() throws Exception {
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        server.close();
    }

    @Test
    public void newsTabListsTheFeedsByName() {
        ListView feeds = openNewsTab();

        // The feed list comes from assets/feeds.xml, so the expected names and their order follow
        // that file.
        assertTrue(feeds.getAdapter() instanceof FeedAdapter);
        assertEquals(Arrays.asList("Anime News", "Music News"), titles(feeds));
    }

    @Test
    public void tapOnFeedShowsProgressThenItsItemsWithTitleAndDate() throws Exception {
        ListView items = openFeed(0);

        assertEquals("Anime News", toolbar().getTitle().toString());
        // Right after the tap the fetch has not finished, so the spinner shows over an empty list.
        assertEquals(View.VISIBLE, progress());
        assertEquals(0, items.getCount());

        waitFor(() -> items.getCount() == 2);
        assertEquals(View.GONE, progress());
        assertEquals(Arrays.asList("Season preview", "Concert tonight"), titles(items));
        // The number is the first item's pubDate in epoch milliseconds; date() formats it in the
        // local zone, as the list does, so the check passes in any time zone.
        assertEquals(date(1704103200000L), rowText(items, 0, R.id.tvListItemSubTitle));
        assertEquals(date(1704227400000L), rowText(items, 1, R.id.tvListItemSubTitle));
    }

    @Test
    public void feedThatCannotBeReadShowsTheErrorToast() throws Exception {
        // The feed is broken before the tap, so the very first fetch fails.
        breakFeed();
        ListView items = openFeed(1);

        // The toast is posted from the failed fetch, so the test waits for it before checking its
        // text.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(activity.getString(R.string.get_feed_error), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, progress());
        assertEquals(0, items.getCount());
    }

    @Test
    public void itemListSurvivesConfigurationChange() throws Exception {
        ListView before = openFeed(0);
        // The list must be filled before breakFeed, or the saved state would hold nothing.
        waitFor(() -> before.getCount() == 2);
        // from now on the feed can't be read: what the list shows comes from the saved state
        breakFeed();

        // recreate builds a new activity instance, and the field is replaced so that shown()
        // searches the new fragment manager.
        activity = controller.recreate().get();
        // the new fragment starts with an empty list, so it fetches again; let that end
        waitFor(() -> progress() == View.GONE);

        // The list is fetched again after recreate, because the old one belonged to the destroyed
        // fragment.
        ListView after = shown(FeedListFragment.class).findViewById(R.id.listView);
        assertEquals(Arrays.asList("Season preview", "Concert tonight"), titles(after));
    }

    @Test
    public void tapOnItemShowsItsContentAndOpensItsLinkInTheBrowser() throws Exception {
        ListView items = openFeed(0);
        waitFor(() -> items.getCount() == 2);
        tap(items, 0);
        shadowOf(getMainLooper()).idle();

        assertEquals("Season preview", toolbar().getTitle().toString());
        WebView webView = shown(FeedViewFragment.class).findViewById(R.id.webview);
        // loaded whole: as a data: URL the page would end at the first '#' of its colours
        assertTrue(shadowOf(webView).getLastLoadDataWithBaseURL().data.contains("<p>The <b>new season</b> starts.</p>"));

        // performIdentifierAction returns true only when the menu item was handled.
        assertTrue(toolbar().getMenu().performIdentifierAction(R.id.item_open_in_browser, 0));
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("http://news.example/preview", browser.getDataString());
    }

    private void breakFeed() {
        // The same path now returns HTML, which cannot be parsed as RSS, so each later fetch ends
        // in the error path.
        server.addFile("/rss.xml", "text/html", "<html><body>Moved</body></html>".getBytes(StandardCharsets.UTF_8));
    }

    private ListView openNewsTab() {
        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        // The tab at index 2 is checked to be News before its view is clicked, so a change in tab
        // order fails here instead of opening another screen.
        assertEquals(activity.getString(R.string.tab_news), tabs.getTabAt(2).getText());
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(2).performClick();
        shadowOf(getMainLooper()).idle();
        return shown(NewsListFragment.class).findViewById(R.id.listView);
    }

    private ListView openFeed(int position) {
        tap(openNewsTab(), position);
        return shown(FeedListFragment.class).findViewById(R.id.listView);
    }

    /** The view of the fragment the app showed (the one it replaced may still be leaving). */
    private View shown(Class<?> fragment) {
        // The app adds each fragment under its class name as tag; if none is found, getView throws
        // a NullPointerException.
        return activity.getFragmentManager().findFragmentByTag(fragment.getName()).getView();
    }

    private int progress() {
        return shown(FeedListFragment.class).findViewById(R.id.progress).getVisibility();
    }

    private void tap(ListView list, int position) {
        // getView with a null convertView builds a new row; the position is also passed as the row
        // id.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        // the new screen comes up; what background threads post waits for the next idle
        activity.getFragmentManager().executePendingTransactions();
    }

    private Toolbar toolbar() {
        return activity.findViewById(R.id.toolbar);
    }

    private static List<String> titles(ListView list) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++) {
            titles.add(rowText(list, i, R.id.tvListItemTitle));
        }
        return titles;
    }

    private static String rowText(ListView list, int position, int id) {
        // A fresh row is built on each call, so the text reflects the adapter's current data.
        View row = list.getAdapter().getView(position, null, list);
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The item's date as the list shows it, in this machine's time zone. */
    private static String date(long time) {
        // Locale.ENGLISH keeps the day and month names fixed, while the default time zone sets the
        // hour and zone name.
        return new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss zzz", Locale.ENGLISH).format(new Date(time));
    }

    /** Background threads post to the main looper: run it until the condition holds. */
    private static void waitFor(BooleanSupplier condition) throws Exception {
        // The deadline is ten seconds from the first check.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            // idle runs everything already posted to the main looper, including results from the
            // fetch thread.
            shadowOf(getMainLooper()).idle();
            // The short sleep gives background threads time to post before the next check.
            Thread.sleep(20);
        }
    }
}
