/*
 * Holds a playlist's groups, which start as an empty list, and its stations, which stay null until
 * set.
 */
package com.garrorel.animeradio.data;

import java.util.ArrayList;

public class PlaylistFileFormat {

    public ArrayList<GroupItem> groups = new ArrayList<>();
    public RadioChannel[] stations;

}
