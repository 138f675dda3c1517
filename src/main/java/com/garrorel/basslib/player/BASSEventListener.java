package com.garrorel.basslib.player;

/**
 * Events of BASSMediaPlayer. Some arrive on the connecting or timer thread, not the main thread.
 */
public interface BASSEventListener {

    void onError(int errorCode);

    void onComplete();

    void onStartConnecting();

    void onBuffering(int progress);

    void onBufferStatus(int percent);

    void onMetaInfo(String artist, String title);

    void onStartPlayback(int streamHandle);

    void onStopPlayback();

    void onInitCompleted();

    void onReleased();
}
