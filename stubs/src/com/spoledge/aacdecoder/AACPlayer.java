/*
 * Stand-in for the aacdecoder library's AAC stream player (native decoder, not served by any
 * registry): the calls RadioPlayer makes, written from that caller. It has no network yet:
 * playAsync reports playerException(IOException "not connected") from a background thread.
 */
package com.spoledge.aacdecoder;

import java.io.IOException;

public class AACPlayer {

    private volatile PlayerCallback playerCallback;
    private final int audioBufferCapacityMs;
    private final int decodeBufferCapacityMs;
    // Bumped by every playAsync and stop; a play thread only reports while its number is current.
    private volatile int playNumber;

    public AACPlayer(PlayerCallback playerCallback, int audioBufferCapacityMs, int decodeBufferCapacityMs) {
        this.playerCallback = playerCallback;
        this.audioBufferCapacityMs = audioBufferCapacityMs;
        this.decodeBufferCapacityMs = decodeBufferCapacityMs;
    }

    public void setPlayerCallback(PlayerCallback playerCallback) {
        this.playerCallback = playerCallback;
    }

    public void playAsync(final String url) {
        final int number = nextPlayNumber();
        new Thread(new Runnable() {
            @Override
            public void run() {
                play(url, number);
            }
        }, "AACPlayer").start();
    }

    public void stop() {
        nextPlayNumber();
    }

    private synchronized int nextPlayNumber() {
        return ++playNumber;
    }

    private void play(String url, int number) {
        if (number != playNumber) {
            return;
        }
        PlayerCallback callback = playerCallback;
        if (callback != null) {
            callback.playerException(new IOException("not connected"));
        }
    }
}
