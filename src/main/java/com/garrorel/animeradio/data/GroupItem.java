package com.garrorel.animeradio.data;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class GroupItem {

    public String name;
    public ArrayList<RadioChannel> channels;

    /**
     * The JSON key "stations" holds station ids. The channels list starts empty and is filled
     * separately.
     */
    @SerializedName("stations")
    public int[] stationsIds;

    public boolean defaultExpanded;

    /**
     * Used by Gson for the playlist's groups, so their channels list starts empty too.
     */
    public GroupItem() {
        this.channels = new ArrayList<>();
    }

    public GroupItem(String name, boolean defExpanded) {
        this.name = name;
        this.defaultExpanded = defExpanded;
        this.channels = new ArrayList<>();
    }
}
