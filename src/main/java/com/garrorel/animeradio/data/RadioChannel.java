package com.garrorel.animeradio.data;

/**
 * A station. Gson fills the playlist stations through the no-arg constructor, so the field
 * initialisers give the defaults for keys missing from the file. isFavorite and isCustom are not
 * in the file.
 */
public class RadioChannel {

    public int id;
    public String name;
    public String stream;
    public String logo = "";
    public String site = "";
    public String type = "";
    public String bitrate = "";
    public boolean enabled = true;
    public boolean isFavorite;
    public boolean isCustom;

    public RadioChannel() {
    }

    /**
     * Only the user's own stations are built this way, so the channel is marked custom. A null
     * type is kept as empty.
     */
    public RadioChannel(int id, String name, String stream, String type) {
        this.id = id;
        this.name = name;
        this.stream = stream;
        this.type = type != null ? type : "";
        this.isCustom = true;
    }

    /**
     * There is one stream per channel, so every quality gives the same url.
     */
    public String getStream(int quality) {
        return stream;
    }
}
