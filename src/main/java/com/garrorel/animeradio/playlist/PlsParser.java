/*
 * Turns the lines of a PLS playlist into RadioChannel entries appended to the caller's list,
 * pairing each "title" line with the latest entry from a "file" line.
 */
package com.garrorel.animeradio.playlist;

import com.garrorel.animeradio.data.RadioChannel;
import com.garrorel.utils.ListUtils;

import java.util.ArrayList;

public class PlsParser extends AbstractParser {

    @Override
    public void parse(String[] lines, ArrayList<RadioChannel> radioChannels) {
        for (int i = 0; i < lines.length; i++) {
            String line = lines[i];

            if (line.toLowerCase().startsWith("file")) {
                // The URL is the text after the first '='; a line with no '=' keeps the whole
                // line, since indexOf gives -1.
                String url = line.substring(line.indexOf("=") + 1).trim();

                // Only values containing "http" (any case) become channels, each with id 0, an
                // empty name and type "mp3".
                if (url.toLowerCase().contains("http")) {
                    radioChannels.add(new RadioChannel(0, "", url, "mp3"));
                }
            }

            // A title line renames the channel added most recently, so a title before any file
            // line is dropped.
            if (line.toLowerCase().startsWith("title") && ListUtils.getLast(radioChannels) != null) {
                String name = line.substring(line.indexOf("=") + 1).trim();

                RadioChannel lastRadioChannel = ListUtils.getLast(radioChannels);
                lastRadioChannel.name = name;
            }
        }
    }

}
