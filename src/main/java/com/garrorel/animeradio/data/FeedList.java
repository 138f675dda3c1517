/*
 * Keeps a single list of news feeds, loaded from the feeds.xml asset when getInstance is first
 * called. Each feed element under the feeds root becomes a FeedItem built from its attributes,
 * with internal ids numbered in document order. Read or parse errors are only printed, so the list
 * can stay empty or hold only the feeds read before the error.
 */
package com.garrorel.animeradio.data;

import android.sax.Element;
import android.sax.RootElement;
import android.sax.StartElementListener;
import android.util.Xml;

import com.garrorel.animeradio.MyApp;
import com.garrorel.utils.FileUtils;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import org.xml.sax.Attributes;

public class FeedList {

    public ArrayList<FeedItem> feedList = new ArrayList<>();

    private int lastInternalId = 0;

    private static FeedList instance;

    public static FeedList getInstance() {
        if(instance == null) {
            instance = new FeedList();
        }
        return instance;
    }

    private FeedList() {
        // Exceptions are swallowed, so the singleton is still created and later getInstance calls
        // never retry the load.
        try {
            load();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void load() throws UnsupportedEncodingException, IOException {

        String xmlData = FileUtils.readAssetTextFile(MyApp.getContext(), "feeds.xml");

        RootElement root = new RootElement("feeds");

        Element channel = root.getChild("feed");
        channel.setStartElementListener(new StartElementListener() {
            @Override
            public void start(Attributes attr) {
                // Ids come from a counter starting at 0, so the first feed gets 0, the second 1,
                // and so on. Any attribute the element lacks is passed as null.
                feedList.add(new FeedItem(lastInternalId++, attr.getValue("name"), attr.getValue("rss"), attr.getValue("site"), attr.getValue("flag"), attr.getValue("logo"), attr.getValue("encoding")));
            }
        });

        try {
            // The list is cleared just before parsing, so only feeds from this parse remain.
            feedList.clear();
            Xml.parse(xmlData, root.getContentHandler());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
