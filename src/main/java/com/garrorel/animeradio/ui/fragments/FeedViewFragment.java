/*
 * Shows the HTML content of one feed entry in a WebView and offers to open its full link in a
 * browser. The factory copies the link, title and content into the arguments. initFragment reads
 * them back from the arguments each time, which is why saveState and restoreState have nothing to
 * store.
 */
package com.garrorel.animeradio.ui.fragments;

import android.app.Fragment;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.garrorel.animeradio.base.R;
import com.garrorel.animeradio.data.RssItem;
import com.garrorel.base.ui.fragments.BaseFragmentWithMenu;
import com.garrorel.base.utils.AppUtils;

public class FeedViewFragment extends BaseFragmentWithMenu {
    @BindView(R.id.webview)
    WebView webview;
    private static final String STATE_TITLE = "outstate:name";
    private static final String STATE_FULL_LINK = "outstate:fullLink";
    private static final String STATE_CONTENT = "outstate:content";

    public static Fragment getInstance(RssItem feedItem) {
        FeedViewFragment fragment = new FeedViewFragment();
        Bundle args = new Bundle();
        args.putString(STATE_FULL_LINK, feedItem.link);
        args.putString(STATE_TITLE, feedItem.title);
        args.putString(STATE_CONTENT, feedItem.content);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initFragment(Bundle savedInstanceState) {
        showToolbar();
        hideTabs();
        showControls();

        setTitle(getArguments().getString(STATE_TITLE));

        initWebView(getArguments().getString(STATE_CONTENT));
        FirebaseAnalytics.getInstance(getActivity()).setCurrentScreen(getActivity(), "Feed view", null);
    }


    @Override
    protected void releaseFragment() {
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_rss_view;
    }

    @Override
    protected void saveState(Bundle outState) {
    }

    @Override
    protected void restoreState(Bundle savedState) {
    }

    private void initWebView(String feedText) {
        // The content is wrapped in a page whose CSS uses light body text and colors for visited
        // and unvisited links, and limits images to the view width while keeping their aspect
        // ratio. The text is inserted as is, and null content becomes the text null.
        String html = "<html><head><style type=\"text/css\">img{max-width: 100%; width:auto; height: auto;} body{color: #dddddd;} a:link {color: #33b5e5;}a:visited {color: #E04E8D;}" +
                "<meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\" /></style></head><body>" +
                feedText + "</body></html>";

        // With a base URL the page is not read as a data: URL, where the first '#' would end it.
        webview.loadDataWithBaseURL(null, html, "text/html; charset=UTF-8", "utf-8", null);
        // The page's light text depends on this transparent background letting the fragment's own
        // background show through.
        webview.setBackgroundColor(Color.TRANSPARENT);

        // TEXT_AUTOSIZING exists only from API 19 (KitKat), so older versions fall back to NORMAL
        // layout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webview.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        } else {
            webview.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        }

        webview.getSettings().setLoadWithOverviewMode(true);
        // With the wide viewport off, the page is laid out at the WebView's own width instead of a
        // desktop-sized viewport.
        webview.getSettings().setUseWideViewPort(false);
        webview.getSettings().setJavaScriptEnabled(true);
    }

    @Override
    protected int getMenuResource() {
        return R.menu.rss_view_menu;
    }

    @Override
    protected void setupOptionsMenu(Menu menu) {
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.item_open_in_browser) {
            AppUtils.openURL(getActivity(), getArguments().getString(STATE_FULL_LINK));
            return true;
        }
        // Returning false for other items lets normal menu handling go on.
        return false;
    }
}
