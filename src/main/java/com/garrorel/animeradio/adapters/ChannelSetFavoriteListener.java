package com.garrorel.animeradio.adapters;

import com.garrorel.animeradio.data.RadioChannel;

/**
 * Called when the favorite button of a station row is pressed.
 */
public interface ChannelSetFavoriteListener {
    void setFavorite(RadioChannel channel, boolean addToFav);
}
