/*
 * Copies a Rome feed entry into four strings: title, link, formatted date and body text. It writes
 * these to a Parcel and reads them back from one. The Parcel constructor must read the strings in
 * the same order writeToParcel writes them, and CREATOR is what Android uses to rebuild items and
 * arrays of them.
 */
package com.garrorel.animeradio.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.rometools.rome.feed.synd.SyndContent;
import com.rometools.rome.feed.synd.SyndEntry;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * One news entry, kept as plain strings so the list can be parcelled across rotation.
 */
public class RssItem implements Parcelable {

    /**
     * An RFC 822 style pattern: short day name, day, short month name, four-digit year, 24-hour
     * time and zone name.
     */
    private static final String DATE_FORMAT = "EEE, dd MMM yyyy HH:mm:ss zzz";

    public String title;
    public String link;
    public String pubDate;
    public String content;

    /**
     * The date is the published date, else the updated date, else empty. The content is the first
     * content's value, else the description's value, else empty.
     */
    public RssItem(SyndEntry entry) {
        title = entry.getTitle();
        link = entry.getLink();

        Date date = entry.getPublishedDate() != null ? entry.getPublishedDate() : entry.getUpdatedDate();
        // Locale.ENGLISH keeps the day and month names in English whatever the device language is.
        pubDate = date != null ? new SimpleDateFormat(DATE_FORMAT, Locale.ENGLISH).format(date) : "";

        String text = null;
        List<SyndContent> contents = entry.getContents();
        // An empty content list or a null first element falls through to the description.
        if (contents != null && !contents.isEmpty() && contents.get(0) != null) {
            text = contents.get(0).getValue();
        }
        if (text == null && entry.getDescription() != null) {
            text = entry.getDescription().getValue();
        }
        content = text != null ? text : "";
    }

    /**
     * Reads in exactly the order writeToParcel writes, so a change to one must be made to the
     * other as well.
     */
    protected RssItem(Parcel in) {
        title = in.readString();
        link = in.readString();
        pubDate = in.readString();
        content = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(link);
        dest.writeString(pubDate);
        dest.writeString(content);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<RssItem> CREATOR = new Creator<RssItem>() {
        @Override
        public RssItem createFromParcel(Parcel in) {
            return new RssItem(in);
        }

        @Override
        public RssItem[] newArray(int size) {
            return new RssItem[size];
        }
    };
}
