/*
 * Stand-in for the aacdecoder library's player callback (not served by any registry): the events
 * the app's "Basic" player listens to, written from RadioPlayer.
 */
package com.spoledge.aacdecoder;

import android.media.AudioTrack;

public interface PlayerCallback {

    void playerStarted();

    void playerAudioTrackCreated(AudioTrack audioTrack);

    void playerPCMFeedBuffer(boolean isPlaying, int audioBufferSizeMs, int audioBufferCapacityMs);

    void playerStopped(int perf);

    void playerException(Throwable t);

    void playerMetadata(String key, String value);
}
