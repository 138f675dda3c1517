/*
 * Lists the history of played songs in a list with sticky headers, and offers actions for each
 * song. A RadioHelper is registered with radioEventsListener in initFragment and unregistered in
 * releaseFragment. Of the listener's callbacks, only onSongInfo does anything: it refreshes the
 * adapter. Tapping a row opens a dialog that can search the web or YouTube for the song, copy it
 * or share it. The clear menu action empties the history held by the RadioList singleton.
 */
package com.garrorel.animeradio.ui.fragments;

import android.app.AlertDialog;
import android.app.Fragment;
import android.app.SearchManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import butterknife.BindView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.garrorel.animeradio.Dependence;
import com.garrorel.animeradio.adapters.HistoryAdapter;
import com.garrorel.animeradio.base.R;
import com.garrorel.animeradio.data.HistoryItem;
import com.garrorel.animeradio.data.RadioList;
import com.garrorel.animeradio.service.RadioEventsListener;
import com.garrorel.animeradio.service.RadioHelper;
import com.garrorel.base.ui.fragments.BaseFragmentWithMenu;
import com.garrorel.base.utils.AppUtils;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class HistoryFragment extends BaseFragmentWithMenu {
    @BindView(R.id.listView)
    StickyListHeadersListView listView;

    HistoryAdapter historyAdapter;
    private RadioHelper radioHelper;

    public static Fragment getInstance() {
        return new HistoryFragment();
    }

    @Override
    protected void initFragment(Bundle savedInstanceState) {
        showControls();
        showToolbar();
        showTabs();

        setTitle(R.string.app_name);

        historyAdapter = new HistoryAdapter(getActivity());

        listView.setAdapter(historyAdapter);
        // radioEventsListener is a field initializer, so it already exists when it is passed here.
        radioHelper = new RadioHelper(getActivity(), radioEventsListener);
        radioHelper.register(false);

        listView.setOnItemClickListener(onHistoryItemClick);

        FirebaseAnalytics.getInstance(getActivity()).setCurrentScreen(getActivity(), "History", null);
    }

    @Override
    protected void releaseFragment() {
        // Unregistering stops song-info callbacks from refreshing an adapter whose fragment is
        // being released.
        radioHelper.unregister();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_history;
    }

    @Override
    protected void saveState(Bundle outState) {

    }

    @Override
    protected void restoreState(Bundle savedState) {

    }

    private AdapterView.OnItemClickListener onHistoryItemClick = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
            showHistoryItemMenu(getActivity(), historyAdapter.getItem(position));
        }
    };

    /**
     * Static and driven only by the given Context, so it can be called without a fragment
     * instance. A null item shows no dialog. The title joins artist and track, so artist "A" with
     * track "B" gives "A - B".
     */
    public static void showHistoryItemMenu(final Context context, final HistoryItem historyItem) {
        if (historyItem == null)
            return;
        final String title = historyItem.artist + " - " + historyItem.track;
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(R.string.what);
        builder.setItems(R.array.song_menu, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                // The indices must follow the order of the entries in R.array.song_menu: web
                // search, YouTube, copy, share. Any other index does nothing.
                switch (item) {
                    case 0:
                        webSearchSong(context, title);
                        break;

                    case 1:
                        youtubeSearch(context, title);
                        break;

                    case 2:
                        AppUtils.copyToClipboard(context, title);
                        break;

                    case 3:
                        shareSong(context, title);
                        break;
                }
            }
        });
        builder.create().show();
    }

    /**
     * Only song changes matter here. Every other playback and buffering event is ignored.
     */
    RadioEventsListener radioEventsListener = new RadioEventsListener() {
        @Override
        public void onStartConnecting(int radioId, String streamName) {

        }

        @Override
        public void onStartPlayback(int radioId, int handle, String streamName) {
        }

        @Override
        public void onStopPlayback(int radioId, String streamName, boolean error) {
        }

        @Override
        public void onLastStatus(boolean playing, int radioId, int handle, String streamName, String songInfo) {

        }

        @Override
        public void onSongInfo(int radioId, String streamName, String songInfo) {
            historyAdapter.notifyDataSetChanged();
        }

        @Override
        public void onBuffering(int progress) {

        }

        @Override
        public void onBufferStatus(int progress) {

        }
    };



    private static void shareSong(Context context, String title) {
        // String.replace substitutes every occurrence, so a template "Now playing @song@ @link@"
        // becomes "Now playing A - B" followed by the app URL.
        AppUtils.shareDialog(context, context.getString(R.string.share_song_text).replace("@song@", title).replace("@link@", Dependence.APP_FULL_URL));
    }

    private static void webSearchSong(Context context, String song) {
        Intent intent = new Intent(Intent.ACTION_WEB_SEARCH);
        intent.putExtra(SearchManager.QUERY, song);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            // startActivity throws when no app handles ACTION_WEB_SEARCH. The error is reported
            // with a Toast instead of crashing.
            Toast.makeText(context, R.string.search_error, Toast.LENGTH_SHORT).show();
        }
    }

    private static void youtubeSearch(Context context, String song) {
        Intent intent = new Intent(Intent.ACTION_SEARCH);
        // setPackage limits the search intent to the YouTube app. If that app is missing, the
        // fallback URL passes the title through Uri.encode, so "A - B" becomes "A%20-%20B".
        intent.setPackage("com.google.android.youtube");
        intent.putExtra(SearchManager.QUERY, song);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            // YouTube app is not available, fall back to the web search page
            AppUtils.openURL(context, "http://www.youtube.com/results?lclk=video&search_query=" + Uri.encode(song));
        }
    }

    @Override
    protected int getMenuResource() {
        return R.menu.history_menu;
    }

    @Override
    protected void setupOptionsMenu(Menu menu) {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.action_clear) {
            // The history is cleared in the RadioList singleton, and the adapter is then notified
            // so the list redraws with the emptied data.
            RadioList.getInstance().clearHistory();
            historyAdapter.notifyDataSetChanged();
            return true;
        }
        return false;
    }
}
