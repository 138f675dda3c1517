/*
 * Shows the radio stations as an expandable grouped list. Tapping a station plays it, and a long
 * press opens a menu to add or remove favourites, share, open the site, copy the stream, edit or
 * delete. A toolbar search field and a bitrate filter dialog both set searchFilter, which
 * updateSearch stores in the RadioList singleton before refreshing the adapter. Adding or removing
 * favourites goes through the RadioList singleton, and when the favourites group appears or
 * disappears the expanded groups are shifted by one index. initFragment registers a RadioHelper
 * and releaseFragment unregisters it; in between, its playback events mark the playing or
 * connecting station in the adapter. The search text, the expanded groups and the first visible
 * row go into a Bundle through saveState and come back through restoreState.
 */
package com.garrorel.animeradio.ui.fragments;

import android.app.AlertDialog;
import android.app.Fragment;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.SearchView;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.garrorel.animeradio.Dependence;
import com.garrorel.animeradio.RadioActivity;
import com.garrorel.animeradio.adapters.ChannelSetFavoriteListener;
import com.garrorel.animeradio.adapters.HistoryAdapter;
import com.garrorel.animeradio.adapters.StationsAdapter;
import com.garrorel.animeradio.base.R;
import com.garrorel.animeradio.data.GroupItem;
import com.garrorel.animeradio.data.RadioChannel;
import com.garrorel.animeradio.data.RadioList;
import com.garrorel.animeradio.service.RadioEventsListener;
import com.garrorel.animeradio.service.RadioHelper;
import com.garrorel.animeradio.ui.dialogs.EditStationDialog;
import com.garrorel.animeradio.ui.dialogs.StationFilterDialog;
import com.garrorel.base.ui.fragments.BaseFragmentWithMenu;
import com.garrorel.base.utils.AppUtils;

import java.util.ArrayList;

public class StationsFragment extends BaseFragmentWithMenu {
    private static final String STATE_FIRST_ITEM = "outstate:first_item";
    private static final String STATE_EXPANDED_GROUPS = "outstate:expanded_groups";
    private static final String STATE_SEARCH_FILTER = "outstate:search_filter";
    private static final String TAG = "StationsFragment";
    /**
     * Static, so one Bundle is shared by every instance of this fragment; it reaches the base
     * class through getInternalSaveState.
     */
    private static Bundle saveState = new Bundle();

    public static Fragment getInstance() {
        return new StationsFragment();
    }

    @BindView(R.id.listView)
    ExpandableListView lvChannels;

    RadioChannel currentChannel;

    SearchView searchView;

    SharedPreferences prefs;
    HistoryAdapter songsAdapter;
    StationsAdapter stationsAdapter;

    /**
     * Counts successful playChannel calls; playChannel is the only place that changes it.
     */
    int clickedStation = 0;
    /**
     * An empty string means no text filter; updateSearch strips apostrophes before handing the
     * text to RadioList.
     */
    String searchFilter = "";
    Handler handler;
    private RadioHelper radioHelper;

    @Override
    protected void initFragment(Bundle savedInstanceState) {
        handler = new Handler();
        // The listener is a field initializer, so it already exists here; its callbacks write into
        // stationsAdapter, which bindUI creates.
        radioHelper = new RadioHelper(getActivity(), radioEventsListener);
        radioHelper.register(true);
        bindUI();

        FirebaseAnalytics.getInstance(getActivity()).setCurrentScreen(getActivity(), "Stations", null);
    }

    private void bindUI() {
        showControls();
        showToolbar();
        showTabs();

        // Only falls back to the search text stored in RadioList when this fragment holds none, so
        // a filter the fragment already has takes precedence.
        if(TextUtils.isEmpty(searchFilter))
            searchFilter = RadioList.getInstance().getSearchText();

        setTitle(R.string.app_name);

        stationsAdapter = new StationsAdapter(getActivity(), setFavListener);
        lvChannels.setAdapter(stationsAdapter);


        lvChannels.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // Clicks while the fragment is hidden are consumed (true) without starting
                // playback.
                if (!isVisible()) return true;

                playChannel((RadioChannel) stationsAdapter.getChild(groupPosition, childPosition));
                return true;
            }
        });

        // Runs after setAdapter, because expandGroup works on the adapter's groups.
        expandStartGroups();

        lvChannels.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> adapterView, View view, int position, long id) {
                boolean res = true;
                // Treats the id as a packed position: only child rows open the channel menu, and
                // group rows return false so default long-click handling still runs.
                if (isVisible() && ExpandableListView.getPackedPositionType(id) == ExpandableListView.PACKED_POSITION_TYPE_CHILD) {
                    showChannelMenu(stationsAdapter.getChildById(ExpandableListView.getPackedPositionChild(id)));
                } else {
                    res = false;
                }
                return res;
            }
        });

    }

    /**
     * Expands the groups flagged defaultExpanded. For example, with three groups and only group 1
     * flagged, only group 1 opens; with none flagged, the fallback below opens all three.
     */
    private void expandStartGroups() {
        int cnt = 0;
        for(int i = 0; i < stationsAdapter.getGroupCount(); i++) {
            if(((GroupItem)stationsAdapter.getGroup(i)).defaultExpanded) {
                lvChannels.expandGroup(i);
                cnt++;
            }
        }
        if(cnt == 0) // expand all group if nothing to expand
            for(int i = 0; i < stationsAdapter.getGroupCount(); i++)
                    lvChannels.expandGroup(i);
    }

    public void updateData() {
        stationsAdapter.notifyDataSetChanged();
    }

    @Override
    protected void releaseFragment() {
        radioHelper.unregister();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_stations;
    }

    @Override
    protected void saveState(Bundle outState) {
        // The search text is saved even before the list view is bound; expansion and scroll
        // position are saved only once lvChannels exists.
        outState.putString(STATE_SEARCH_FILTER, searchFilter);
        if(lvChannels != null) {
            int numberOfGroups = stationsAdapter.getGroupCount();
            // Holds one flag per group index, e.g. four groups with 0 and 2 open give [true,
            // false, true, false].
            boolean[] groupExpandedArray = new boolean[numberOfGroups];
            for(int i = 0; i < numberOfGroups; i++) {
                groupExpandedArray[i] = lvChannels.isGroupExpanded(i);
            }
            outState.putBooleanArray(STATE_EXPANDED_GROUPS, groupExpandedArray);
            outState.putInt(STATE_FIRST_ITEM, lvChannels.getFirstVisiblePosition());
        }
    }

    @Override
    protected void restoreState(Bundle savedState) {
        // Only expands and never collapses, so groups that are already open stay open.
        searchFilter = savedState.getString(STATE_SEARCH_FILTER, "");

        boolean[] groupExpandedArray = savedState.getBooleanArray(STATE_EXPANDED_GROUPS);
        if(groupExpandedArray != null) {
            for (int i = 0; i < groupExpandedArray.length; i++) {
                if (groupExpandedArray[i]) {
                    lvChannels.expandGroup(i);
                }
            }
            // The scroll position is restored only together with the expansion array, since
            // saveState writes both in the same branch.
            lvChannels.setSelection(savedState.getInt(STATE_FIRST_ITEM, 0));
        }
    }

    @Override
    protected Bundle getInternalSaveState() {
        return saveState;
    }

    @Override
    protected int getMenuResource() {
        return R.menu.player_menu;
    }

    @Override
    protected void setupOptionsMenu(Menu menu) {
        MenuItem searchItem = menu.findItem(R.id.action_search);
        searchView = (SearchView) searchItem.getActionView();
        // Without an action view, none of the search listeners are installed and searching through
        // the toolbar is unavailable.
        if (searchView != null) {
            searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String s) {
                    searchFilter = s;
                    updateSearch();
                    return true;
                }

                @Override
                public boolean onQueryTextChange(String s) {
                    // Queries under two characters clear the filter: typing "a" shows the full
                    // list, while "ab" filters it.
                    if (s.length() >= 2) {
                        searchFilter = s;
                        updateSearch();
                    } else {
                        searchFilter = "";
                        updateSearch();
                    }
                    return true;
                }
            });

            searchView.setOnCloseListener(new SearchView.OnCloseListener() {
                @Override
                public boolean onClose() {
                    searchFilter = "";
                    updateSearch();
                    // Returning false lets SearchView still perform its default close behaviour.
                    return false;
                }
            });

            // Shows a stored filter in an expanded field without submitting it again, then drops
            // focus.
            if (!TextUtils.isEmpty(searchFilter)) {
                searchView.setIconified(false);
                searchView.setQuery(searchFilter, false);
                searchView.clearFocus();
            }

            View cancelBtn = searchView.findViewById(R.id.search_close_btn);

            // Replaces the close button's behaviour: setQuery("") fires onQueryTextChange, which
            // clears the filter, and then the view collapses.
            cancelBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    searchView.setQuery("", false);
                    searchView.onActionViewCollapsed();
                }
            });

            ImageView icon = (ImageView) searchView.findViewById(android.support.v7.appcompat.R.id.search_button);
            icon.setImageResource(R.drawable.ic_action_search);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Unknown ids return false so other handlers can process them.
        boolean res = true;
        int id = item.getItemId();

        if(id == R.id.item_add) {
            // Adding a station opens the edit dialog on a fresh RadioChannel, with this fragment
            // passed to it.
            EditStationDialog.newInstance(new RadioChannel(), this)
                    .show(getFragmentManager(), "EditStationDialog");
        } else if (id == R.id.action_filter) {
            showFilterDialog();
        } else if (id == R.id.item_settings) {
            showFragment(PrefsFragment.getInstance(), true);
        } else if (id == R.id.item_eq) {
            showFragment(EQSettingsFragment.getInstance(), true);
        } else {
            res = false;
        }

        return res;
    }

    /**
     * The adapter's favourite toggle uses the same add and remove paths as the context menu, so
     * group shifting stays consistent.
     */
    ChannelSetFavoriteListener setFavListener = new ChannelSetFavoriteListener() {
        @Override
        public void setFavorite(RadioChannel channel, boolean addToFav) {
            if(addToFav)
                addToFavorites(channel);
            else
                removeFromFavorites(channel);
        }
    };

    /**
     * The menu is chosen by state: favourite first, then custom, else standard, so a custom
     * favourite gets the favourites menu. Each switch index must match the entry order of its
     * string array.
     */
    protected void showChannelMenu(final RadioChannel channel) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.what);
        if (channel.isFavorite) {
            builder.setItems(R.array.favorite_chanel_menu, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int item) {
                    switch (item) {
                        case 0: // Delete
                            removeFromFavorites(channel);
                            break;
                        case 1: // Share
                            shareChannel(channel.name);
                            break;
                        case 2: // Open Web Site
                            AppUtils.openURL(getActivity(), channel.site);
                            break;
                        case 3: // Link
                            AppUtils.copyToClipboard(getActivity(), channel.stream);
                            break;
                    }
                }
            });
        } else if(channel.isCustom) {
            builder.setItems(R.array.custom_chanel_menu, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int item) {
                    switch (item) {
                        case 0: // Add to favorites
                            addToFavorites(channel);
                            break;
                        case 1: // Share
                            shareChannel(channel.name);
                            break;
                        case 2: // Edit Station
                            EditStationDialog.newInstance(channel, StationsFragment.this)
                                    .show(getFragmentManager(), "EditStationDialog");
                            break;
                        case 3: // Delete Station
                            deleteChannel(channel);
                            break;
                    }
                }
            });
        } else {
            builder.setItems(R.array.chanel_menu, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int item) {
                    switch (item) {
                        case 0: // Add to favorites
                            addToFavorites(channel);
                            break;
                        case 1: // Share
                            shareChannel(channel.name);
                            break;
                        case 2: // Open Web Site
                            AppUtils.openURL(getActivity(), channel.site);
                            break;
                        case 3: // Link
                            AppUtils.copyToClipboard(getActivity(), channel.stream);
                            break;
                    }
                }
            });
        }
        builder.create().show();
    }

    protected void shareChannel(String title) {
        // @station@ is replaced literally, but @link@ goes through replaceAll, so "$" or "\" in
        // the URL would be read as replacement syntax.
        AppUtils.shareDialog(getActivity(), getString(R.string.share_station_text)
                .replace("@station@", title)
                .replaceAll("@link@", Dependence.APP_FULL_URL));
    }

    protected void removeFromFavorites(RadioChannel channel) {
        RadioList.getInstance().updateFavorite(channel.id, false);
        // The group shift runs only when a non-custom channel's removal leaves zero favourites,
        // the case in which shiftOpenedGroupsUp assumes group 0 vanishes.
        if(channel.isCustom || RadioList.getInstance().getFavorites().size() > 0) {
            stationsAdapter.notifyDataSetChanged();
        } else {
            shiftOpenedGroupsUp();
        }
    }

    /**
     * Records expanded groups by their old indices from 1 upward, skipping group 0, then reopens
     * each one index lower. For example, open groups 0, 2 and 3 become open groups 1 and 2.
     */
    private void shiftOpenedGroupsUp() {
        ArrayList<Integer> expanded = new ArrayList<>();
        for(int i = 1; i < stationsAdapter.getGroupCount() + 1; i++) {
            if(lvChannels.isGroupExpanded(i)) {
                expanded.add(i);
            }
        }
        // The data must change between capturing the old indices and expanding the new ones, or
        // the shift would use the wrong layout.
        stationsAdapter.notifyDataSetChanged();

        // Collapses everything first so that expansions left at the old indices don't survive next
        // to the shifted ones.
        for(int i = 0; i < stationsAdapter.getGroupCount(); i++)
            lvChannels.collapseGroup(i);

        for(int i = 0; i < expanded.size(); i++) {
            lvChannels.expandGroup(expanded.get(i) - 1);
        }
    }


    protected void addToFavorites(RadioChannel channel) {
        RadioList.getInstance().updateFavorite(channel.id, true);
        // When a non-custom channel becomes the only favourite, a group is assumed to appear at
        // the top, so open groups move down by one instead of just refreshing.
        if(channel.isCustom || RadioList.getInstance().getFavorites().size() != 1) {
            stationsAdapter.notifyDataSetChanged();
        } else {
            shiftOpenedGroupsDown();
        }
    }

    /**
     * Records expanded groups by their old indices and reopens each one index higher after the
     * refresh. For example, open groups 0 and 2 become 1 and 3.
     */
    private void shiftOpenedGroupsDown() {
        ArrayList<Integer> expanded = new ArrayList<>();
        for(int i = 0; i < stationsAdapter.getGroupCount(); i++) {
            if(lvChannels.isGroupExpanded(i)) {
                expanded.add(i);
            }
        }
        stationsAdapter.notifyDataSetChanged();

        for(int i = 0; i < stationsAdapter.getGroupCount(); i++)
            lvChannels.collapseGroup(i);

        for(int i = 0; i < expanded.size(); i++) {
            lvChannels.expandGroup(expanded.get(i) + 1);
        }
    }

    protected void deleteChannel(RadioChannel channel) {
        RadioList.getInstance().removeChannel(channel);
        stationsAdapter.notifyDataSetChanged();
    }

    /**
     * A null child is ignored; otherwise the stream is requested at QUALITY_MED and recorded as
     * the current channel.
     */
    private void playChannel(RadioChannel channel) {
        if (channel != null) {
            RadioHelper.playStream(getActivity(), channel.id, RadioList.QUALITY_MED, channel.name);
            currentChannel = channel;
            clickedStation++;
        }
    }

    private RadioActivity getBaseActivity() {
        return ((RadioActivity) getActivity());
    }

    private void showFilterDialog() {
        StationFilterDialog filterDialog = new StationFilterDialog(getActivity(),
                RadioList.getInstance().getBitrates(), updateFilterListener);
        filterDialog.show();
    }

    DialogInterface.OnClickListener updateFilterListener = new DialogInterface.OnClickListener() {
        public void onClick(DialogInterface dialog, int which) {
            // An entry reads "type bitrate"; the search matches the bitrate part.
            String bitrate = RadioList.getInstance().getBitrates().get(which);
            // If there is no space, indexOf returns -1 and the whole entry is used; e.g. "MP3 128"
            // yields "128".
            searchFilter = bitrate.substring(bitrate.indexOf(' ') + 1);
            updateSearch();
        }
    };

    protected void updateSearch() {
        // Only the copy sent to RadioList loses its apostrophes; searchFilter keeps them. The
        // adapter refresh and the match-count toast happen only while visible, and the toast is
        // skipped for an empty filter.
        RadioList.getInstance().setSearchText(searchFilter.replaceAll("'", ""));
        if (isVisible()) {
            updateAdapters();
            if (!searchFilter.equalsIgnoreCase("")) {
                Toast.makeText(getActivity(), getString(R.string.found) + " " + RadioList.getInstance().getList().size(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void updateAdapters() {
        // Invalidating rather than just notifying a change makes the list rebuild its rows after
        // the filter changes.
        stationsAdapter.notifyDataSetInvalidated();
    }

    /**
     * Each event looks up the channel by radioId in RadioList and updates the adapter's playing or
     * connecting marker; a stop clears the marker by passing id 0.
     */
    RadioEventsListener radioEventsListener = new RadioEventsListener() {
        @Override
        public void onBufferStatus(int progress) {}

        @Override
        public void onStartPlayback(int radioId, int handle, String streamName) {
            currentChannel = RadioList.getInstance().getChannel(radioId);
            stationsAdapter.setPlaying(true, currentChannel.id);
        }

        @Override
        public void onStartConnecting(int radioId, String streamName) {
            currentChannel = RadioList.getInstance().getChannel(radioId);
            stationsAdapter.setConnecting(currentChannel.id);
        }

        @Override
        public void onStopPlayback(int radioId, String streamName, boolean error) {
            stationsAdapter.setPlaying(false, 0);
        }

        @Override
        public void onSongInfo(int radioId, String streamName, String songInfo) { }

        @Override
        public void onLastStatus(boolean playbackActive, int radioId, int handle, String streamName, String songInfo) {
            // Syncs the playing marker with the state the helper reports, whether or not playback
            // is active.
            currentChannel = RadioList.getInstance().getChannel(radioId);
            stationsAdapter.setPlaying(playbackActive, currentChannel.id);
        }

        @Override
        public void onBuffering(int progress) { }
    };
}
