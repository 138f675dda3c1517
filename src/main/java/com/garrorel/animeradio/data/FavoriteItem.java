package com.garrorel.animeradio.data;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A favorite station; the row id is the channel id, so a channel is favorite when its id exists.
 */
@DatabaseTable
public class FavoriteItem {

    @DatabaseField(id = true)
    public int id;

    public FavoriteItem() {
    }

    public FavoriteItem(int id) {
        this.id = id;
    }
}
