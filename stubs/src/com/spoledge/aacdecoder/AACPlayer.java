/*
 * Stand-in for the aacdecoder library's AAC stream player (native decoder, not served by any
 * registry): the calls RadioPlayer makes, written from that caller. playAsync connects for real
 * over HTTP (stubs.net.IcyConnection) on its own thread and reports playerStarted once audio comes
 * in, playerMetadata("StreamTitle", title) for each ICY title, playerStopped when stopped or when
 * the stream ends, and playerException when it can't connect or the connection breaks. The sound
 * is silent: the audio bytes are taken at the stream's bitrate (icy-br) and dropped.
 */
package com.spoledge.aacdecoder;

import java.io.IOException;

import stubs.net.IcyConnection;

public class AACPlayer {

    private static final int TIMEOUT = 5000;

    private volatile PlayerCallback playerCallback;
    private final int audioBufferCapacityMs;
    // Bumped by every playAsync and stop; a play thread only reports while its number is current.
    private volatile int playNumber;
    // The number of the play that stop() ended: it reports playerStopped, a replaced one doesn't.
    private volatile int stoppedNumber;
    private volatile IcyConnection connection;

    public AACPlayer(PlayerCallback playerCallback, int audioBufferCapacityMs, int decodeBufferCapacityMs) {
        this.playerCallback = playerCallback;
        this.audioBufferCapacityMs = audioBufferCapacityMs;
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

    /** Stops the current play; its thread then reports playerStopped. */
    public void stop() {
        stoppedNumber = playNumber;
        nextPlayNumber();
    }

    private synchronized int nextPlayNumber() {
        IcyConnection current = connection;
        if (current != null) {
            current.close();
        }
        return ++playNumber;
    }

    private void play(String url, int number) {
        IcyConnection icy;
        try {
            icy = new IcyConnection(url, null, null, TIMEOUT);
        } catch (IOException e) {
            report(number, e);
            return;
        }
        synchronized (this) {
            if (number != playNumber) {
                icy.close();
                return;
            }
            connection = icy;
        }
        boolean started = false;
        byte[] buffer = new byte[4096];
        String bitrate = icy.header("icy-br");
        long byteRate = (bitrate != null ? Integer.parseInt(bitrate.split(",")[0].trim()) : 128) * 125L;
        long begin = System.currentTimeMillis();
        long taken = 0;
        try {
            int n;
            while ((n = icy.read(buffer, 0, buffer.length)) >= 0 && number == playNumber) {
                // the audio buffer runs at most audioBufferCapacityMs ahead of the play time
                taken += n;
                long ahead = taken * 1000 / byteRate - audioBufferCapacityMs - (System.currentTimeMillis() - begin);
                if (ahead > 0) {
                    Thread.sleep(ahead);
                }
                PlayerCallback callback = playerCallback;
                if (!started && n > 0 && callback != null) {
                    started = true;
                    callback.playerStarted();
                }
                String meta = icy.takeMeta();
                int start = meta != null ? meta.indexOf("StreamTitle='") : -1;
                if (start >= 0 && callback != null) {
                    int end = meta.indexOf("';", start);
                    callback.playerMetadata("StreamTitle", meta.substring(start + 13, end >= 0 ? end : meta.length()));
                }
            }
        } catch (InterruptedException e) {
            // stopped
        } catch (IOException e) {
            if (number == playNumber) {
                report(number, e);
                return;
            }
        } finally {
            icy.close();
        }
        PlayerCallback callback = playerCallback;
        if (callback != null && (number == playNumber || number == stoppedNumber)) {
            callback.playerStopped(0);
        }
    }

    private void report(int number, IOException e) {
        PlayerCallback callback = playerCallback;
        if (number == playNumber && callback != null) {
            callback.playerException(e);
        }
    }
}
