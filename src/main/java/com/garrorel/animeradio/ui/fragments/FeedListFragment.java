/*
 * Shows the entries of one RSS feed as a list and opens the chosen entry. The factory stores the
 * feed URL and title in the arguments. initFragment binds the adapter to feedList and downloads
 * only when that list is empty, so a list refilled from saved state is not fetched again. getFeed
 * parses the feed on a worker thread with Rome and posts the result or the error to the Handler,
 * which runs it on the thread that created the fragment.
 */
package com.garrorel.animeradio.ui.fragments;

import android.app.Fragment;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnItemClick;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.garrorel.animeradio.adapters.NewsAdapter;
import com.garrorel.animeradio.base.R;
import com.garrorel.animeradio.data.FeedItem;
import com.garrorel.animeradio.data.RssItem;
import com.garrorel.base.ui.fragments.BaseFragment;
import com.rometools.rome.feed.synd.SyndEntry;
import com.rometools.rome.feed.synd.SyndFeed;
import com.rometools.rome.io.SyndFeedInput;
import com.rometools.rome.io.XmlReader;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class FeedListFragment extends BaseFragment {
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.progress)
    View progress;
    Handler handler = new Handler();
    /**
     * One list object is shared by the adapter, saveState, restoreState and the posted update, so
     * it is refilled in place and never replaced.
     */
    ArrayList<RssItem> feedList = new ArrayList<>();
    NewsAdapter newsAdapter;
    private static final String STATE_TITLE = "outstate:name";
    private static final String STATE_FEED_LINK = "outstate:feedLink";
    private static final String STATE_FEED_LIST = "outstate:feedList";

    public static Fragment getInstance(FeedItem feedItem) {
        FeedListFragment fragment = new FeedListFragment();
        Bundle args = new Bundle();
        args.putString(STATE_FEED_LINK, feedItem.rssUrl);
        args.putString(STATE_TITLE, feedItem.name);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initFragment(Bundle savedInstanceState) {
        showToolbar();
        hideTabs();
        showControls();

        setTitle(getArguments().getString(STATE_TITLE));
        newsAdapter = new NewsAdapter(getActivity(), feedList);
        listView.setAdapter(newsAdapter);
        // An empty list triggers a download. A feed that really has no entries stays empty and is
        // fetched again each time initFragment runs.
        if (feedList.isEmpty())
            getFeed(getArguments().getString(STATE_FEED_LINK), "UTF-8");

        FirebaseAnalytics.getInstance(getActivity()).setCurrentScreen(getActivity(), "Feed list", null);
    }

    @Override
    protected void releaseFragment() {

    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_rss_feed;
    }

    @Override
    protected void saveState(Bundle outState) {
        // Saving the parsed items lets a recreated fragment show them without downloading the feed
        // again.
        outState.putParcelableArrayList(STATE_FEED_LIST, feedList);
    }

    @Override
    protected void restoreState(Bundle savedState) {
        // The saved items are appended to the list the adapter already wraps, so
        // notifyDataSetChanged is enough to redraw the rows.
        feedList.addAll(savedState.<RssItem>getParcelableArrayList(STATE_FEED_LIST));
        newsAdapter.notifyDataSetChanged();
    }

    @OnItemClick(R.id.listView)
    public void onFeedClick(AdapterView<?> parent, View view, int position, long id) {
        showFeedDetails(newsAdapter.getItem(position));
    }

    private void showFeedDetails(RssItem item) {
        showFragment(FeedViewFragment.getInstance(item), true);
    }

    protected void getFeed(final String url, final String encoding) {
        // The spinner is shown here and hidden only inside the posted callbacks, so it stays
        // visible if the fragment is no longer added or visible when they run.
        progress.setVisibility(View.VISIBLE);

        // Feed is downloaded and parsed off the UI thread, results are posted back via handler
        new Thread(new Runnable() {
            @Override
            public void run() {
                try (XmlReader reader = new XmlReader(new URL(url))) {
                    SyndFeed feed = new SyndFeedInput().build(reader);
                    postUpdate(feed.getEntries());

                } catch (Exception e) {
                    e.printStackTrace();
                    postError();
                }
            }
        }).start();

    }

    private void postError() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // The failure is dropped when the fragment is detached or hidden, so no Toast is
                // built from a missing activity.
                if (isAdded() && isVisible()) {
                    progress.setVisibility(View.GONE);
                    Toast.makeText(getActivity(), R.string.get_feed_error, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void postUpdate(final List<SyndEntry> items) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (isAdded() && isVisible()) {
                    // The list is cleared and refilled on the handler's thread, which is the
                    // thread that also reads it through the adapter. Each SyndEntry becomes one
                    // RssItem, in feed order.
                    feedList.clear();
                    for (SyndEntry item : items)
                        feedList.add(new RssItem(item));
                    newsAdapter.notifyDataSetInvalidated();
                    progress.setVisibility(View.GONE);
                }
            }
        });
    }
}
