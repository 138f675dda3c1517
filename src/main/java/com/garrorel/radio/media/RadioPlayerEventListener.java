package com.garrorel.radio.media;

/**
 * Events from either player backend, as RadioPlayer forwards them.
 */
public interface RadioPlayerEventListener {

	void onError(int errorId);

	void onComplete();

	void onStartConnecting();

	void onBuffering(int progress);

	void onBufferStatus(int percent);

	void onMetaInfo(String artist, String track);

	void onStartPlayback(int handle);

	void onStopPlayback();

	void onInitCompleted();

	void onReleased();
}
