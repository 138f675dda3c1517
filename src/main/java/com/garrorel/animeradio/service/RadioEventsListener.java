/*
 * Callbacks for the playback service's states: connecting, playing, stopped with an error flag, a
 * last-known status snapshot, song info and two buffer progress values.
 */
package com.garrorel.animeradio.service;

/**
 * The service's events as RadioHelper relays them from its local broadcasts.
 */
public interface RadioEventsListener {

    void onStartConnecting(int radioId, String streamName);

    void onStartPlayback(int radioId, int handle, String streamName);

    void onStopPlayback(int radioId, String streamName, boolean error);

    void onLastStatus(boolean playing, int radioId, int handle, String streamName, String songInfo);

    void onSongInfo(int radioId, String streamName, String songInfo);

    void onBuffering(int progress);

    void onBufferStatus(int progress);
}
