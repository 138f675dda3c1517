/*
 * An ORMLite table row for a user's own station, whose id is the key and is set by the caller, not
 * generated.
 */
package com.garrorel.animeradio.data;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable
public class CustomRadioChannel {

    @DatabaseField(id = true)
    public int id;

    @DatabaseField
    public String name;

    @DatabaseField
    public String stream;

    public CustomRadioChannel() {
    }
}
