/*
 * Shows the available news feeds as a top-level list and opens the feed that is tapped. The rows
 * come from the FeedList singleton's list, so there is no state to save or restore. A tap creates
 * a FeedListFragment from the tapped FeedItem and shows it through showFragment.
 */
package com.garrorel.animeradio.ui.fragments;

import android.app.Fragment;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnItemClick;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.garrorel.animeradio.adapters.FeedAdapter;
import com.garrorel.animeradio.base.R;
import com.garrorel.animeradio.data.FeedItem;
import com.garrorel.animeradio.data.FeedList;
import com.garrorel.base.ui.fragments.BaseFragment;

public class NewsListFragment extends BaseFragment {
    @BindView(R.id.listView)
    ListView listView;
    FeedList feedList;
    FeedAdapter feedAdapter;

    public static Fragment getInstance() {
        return new NewsListFragment();
    }

    @Override
    protected void initFragment(Bundle savedInstanceState) {
        showControls();
        showToolbar();
        showTabs();

        setTitle(R.string.app_name);
        feedList = FeedList.getInstance();
        // The adapter wraps the singleton's list object directly, so any change made to that list
        // through another reference shows up after the adapter is notified.
        feedAdapter = new FeedAdapter(getActivity(), feedList.feedList);
        listView.setAdapter(feedAdapter);

        FirebaseAnalytics.getInstance(getActivity()).setCurrentScreen(getActivity(), "News", null);
    }

    @Override
    protected void releaseFragment() {

    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_news;
    }

    @Override
    protected void saveState(Bundle outState) {
    }

    @Override
    protected void restoreState(Bundle savedState) {

    }

    @OnItemClick(R.id.listView)
    public void onFeedClick(AdapterView<?> parent, View view, int position, long id) {
        showFeed(feedAdapter.getItem(position));
    }

    private void showFeed(FeedItem feedItem) {
        showFragment(FeedListFragment.getInstance(feedItem), true);
    }

}
