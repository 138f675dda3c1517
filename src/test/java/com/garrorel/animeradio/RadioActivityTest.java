/*
 * Starts the radio screen under Robolectric and checks two things it shows once setup is done: the
 * titles of the tab bar and the group names of the station list's expandable adapter. The activity
 * goes through its full setup, and the main looper is then drained, so that work posted during
 * start has run before any view is read.
 */
package com.garrorel.animeradio;

import android.support.design.widget.TabLayout;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

import com.garrorel.animeradio.base.R;
import com.garrorel.animeradio.data.GroupItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RadioActivityTest {

    @Test
    public void startShowsTabsAndTheStationGroupsOfThePlaylist() {
        RadioActivity activity = Robolectric.buildActivity(RadioActivity.class).setup().get();
        // Runs the tasks the activity posted to the main looper while it was set up; the tabs or
        // groups read below are filled only after that.
        shadowOf(getMainLooper()).idle();

        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        List<CharSequence> tabTitles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            // getTabAt needs no null check here, because i stays below getTabCount.
            tabTitles.add(tabs.getTabAt(i).getText());
        }
        // feeds.xml lists feeds, so the news tab is there too
        assertEquals(Arrays.asList(activity.getString(R.string.tab_stations),
                activity.getString(R.string.tab_history), activity.getString(R.string.tab_news)), tabTitles);

        ExpandableListAdapter stations = ((ExpandableListView) activity.findViewById(R.id.listView))
                .getExpandableListAdapter();
        List<String> groups = new ArrayList<>();
        for (int i = 0; i < stations.getGroupCount(); i++) {
            // Each group is cast to GroupItem and its name field is read, so the list keeps the
            // adapter's own group order, which is the order the assertion compares.
            groups.add(((GroupItem) stations.getGroup(i)).name);
        }
        // the two named groups of playlist.plf, then the stations in no group
        assertEquals(Arrays.asList("Anime Hits", "J-Pop", activity.getString(R.string.stations)), groups);
    }
}
