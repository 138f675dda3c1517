package com.garrorel.animeradio.adapters;

import com.garrorel.animeradio.data.HistoryItem;

/**
 * Called when the favorite button of a history row is pressed.
 */
public interface SongSetFavoriteListener {
    void setFavorite(HistoryItem song, boolean isFavorite);
}
