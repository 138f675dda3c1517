package com.garrorel.animeradio.playlist;

import com.garrorel.animeradio.data.RadioChannel;

import java.util.ArrayList;

/**
 * A playlist format reader: turns the file's lines into stations added to the given list.
 */
public abstract class AbstractParser {

    public abstract void parse(String[] lines, ArrayList<RadioChannel> radioChannels);
}
