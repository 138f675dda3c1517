package com.garrorel.animeradio.data;

/**
 * A news feed from feeds.xml. Attributes missing in the file are null.
 */
public class FeedItem {

    public int id;
    public String name;
    public String rssUrl;
    public String site;
    public String flag;
    public String logo;
    public String encoding;

    public FeedItem(int id, String name, String rssUrl, String site, String flag, String logo, String encoding) {
        this.id = id;
        this.name = name;
        this.rssUrl = rssUrl;
        this.site = site;
        this.flag = flag;
        this.logo = logo;
        this.encoding = encoding;
    }
}
