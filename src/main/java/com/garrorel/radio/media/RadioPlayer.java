/*
 * Puts a BASS-based player and an AAC MultiPlayer behind one interface. play picks one by its type
 * string and tears the other down first, so at most one exists at a time. Both players' callbacks
 * are adapted into the single RadioPlayerEventListener, while effect, volume and handle calls
 * reach only the BASS player.
 */
package com.garrorel.radio.media;

import android.content.Context;
import android.media.AudioTrack;

import com.garrorel.basslib.player.BASSEventListener;
import com.garrorel.basslib.player.BASSMediaPlayer;
import com.garrorel.basslib.player.config.BASSConfig;
import com.garrorel.basslib.player.config.EQConfig;
import com.garrorel.basslib.player.config.PreampConfig;
import com.spoledge.aacdecoder.AACPlayer;
import com.spoledge.aacdecoder.MultiPlayer;
import com.spoledge.aacdecoder.PlayerCallback;

public class RadioPlayer {

	private BASSMediaPlayer advancedPlayer;
	private AACPlayer basicPlayer;
	private RadioPlayerEventListener eventsListener;
	private BASSConfig bassConfig;
	private Context context;

	public final static String BASIC = "Basic";
	public final static String ADVANCED = "Advanced";

	public RadioPlayer(Context context, RadioPlayerEventListener listener, BASSConfig bassConfig) {
		this.eventsListener = listener;
		this.bassConfig = bassConfig;
		this.context = context;
	}

	public void play(String playerType, String url, String proxy) {
		// Matched ignoring case; a type that is neither constant does nothing.
		if (playerType.equalsIgnoreCase(ADVANCED)) {

			if (basicPlayer != null) {
				// Cleared first so no further events from the old player reach the listener.
				basicPlayer.setPlayerCallback(null);
				basicPlayer.stop();
				basicPlayer = null;
			}

			// An existing BASS player is reused for the new url.
			if(advancedPlayer == null) {
				advancedPlayer = new BASSMediaPlayer(context, bassEventListener, bassConfig);
			}
			advancedPlayer.play(url, proxy);

		}

		if (playerType.equalsIgnoreCase(BASIC)) {

			if (advancedPlayer != null) {
				advancedPlayer.setEventListener(null);
				advancedPlayer.release();
				advancedPlayer = null;
			}
			if(basicPlayer == null) {
				basicPlayer = new MultiPlayer(basicPlayerCallback,
						bassConfig.playBuffer,
						bassConfig.playBuffer);
			}
			// Raised here, before playAsync starts, so the listener hears it ahead of
			// playerStarted.
			eventsListener.onStartConnecting();
			basicPlayer.playAsync(url);

		}
	}

	/**
	 * Forwards each BASS event unchanged; eventsListener is not null-checked, so the constructor's
	 * listener must be non-null.
	 */
	BASSEventListener bassEventListener = new BASSEventListener() {

		@Override
		public void onError(int errorCode) {
			eventsListener.onError(errorCode);
		}

		@Override
		public void onComplete() {
			eventsListener.onComplete();
		}

		@Override
		public void onStartConnecting() {
			eventsListener.onStartConnecting();
		}

		@Override
		public void onBuffering(int progress) {
			eventsListener.onBuffering(progress);
		}

		@Override
		public void onBufferStatus(int percent) {
			eventsListener.onBufferStatus(percent);
		}

		@Override
		public void onMetaInfo(String artist, String title) {
			eventsListener.onMetaInfo(artist, title);
		}

		@Override
		public void onStartPlayback(int streamHandle) {
			eventsListener.onStartPlayback(streamHandle);
		}

		@Override
		public void onStopPlayback() {
			eventsListener.onStopPlayback();
		}

		@Override
		public void onInitCompleted() {
			eventsListener.onInitCompleted();
		}

		@Override
		public void onReleased() {
			eventsListener.onReleased();
		}
	};

	/**
	 * Maps MultiPlayer callbacks onto the same listener; the AudioTrack and PCM buffer callbacks
	 * are ignored.
	 */
	private PlayerCallback basicPlayerCallback = new PlayerCallback() {

		@Override
		public void playerStarted() {
			// The basic player has no BASS stream, so handle 0 is reported.
			eventsListener.onStartPlayback(0);
		}

		@Override
		public void playerAudioTrackCreated(AudioTrack audioTrack) {
		}

		@Override
		public void playerPCMFeedBuffer(boolean isPlaying, int audioBufferSizeMs, int audioBufferCapacityMs) {
		}

		@Override
		public void playerStopped(int perf) {
			eventsListener.onStopPlayback();
		}

		@Override
		public void playerException(Throwable e) {
			// A Throwable has no numeric code, so 0 is reported and the cause is dropped.
			eventsListener.onError(0);
		}

		@Override
		public void playerMetadata(String key, String title) {
			// "Artist - Title" is split at the first " - ", as the advanced player splits it.
			int dash = title.indexOf(" - ");
			// For "Band - Song" dash is 4, giving artist "Band" and title "Song"; without " - "
			// the whole text is the artist and the title is empty.
			eventsListener.onMetaInfo(dash != -1 ? title.substring(0, dash) : title, dash != -1 ? title.substring(dash + 3) : "");
		}
		
	};

	public void setEQParam(int index, float value) {

		// Ignored while the basic player is active or nothing has played.
		if(advancedPlayer != null)
			advancedPlayer.setEQParam(index, value);
	}

	public EQConfig getEqConfig(){
		if (advancedPlayer != null) {
			return advancedPlayer.getEqConfig();
		}
		else {
			// A fresh instance whose stream handle was never set, so it is tied to no playing
			// stream.
			return new EQConfig();
		}
	}

	public PreampConfig getPreamp() {
		if (advancedPlayer != null) {
			return advancedPlayer.getPreamp();
		}
		else {
			return new PreampConfig();
		}


	}

	/**
	 * Drops both players so the next play builds new ones; stop keeps them for reuse.
	 */
	public void release() {
		if (advancedPlayer != null) {
			advancedPlayer.release();
			advancedPlayer = null;
		}

		if (basicPlayer != null) {
			basicPlayer.stop();
			basicPlayer = null;
		}
	}

	public void stop() {
		if (advancedPlayer != null) {
			advancedPlayer.stop();
		}

		if (basicPlayer != null) {
			basicPlayer.stop();
		}
	}

	public void setVolume(float volume) {
		if (advancedPlayer != null) {
			advancedPlayer.setVolume(volume);
		}

		if (basicPlayer != null) {
		}
	}

	public int getHandle() {
		if (advancedPlayer != null) {
			return advancedPlayer.getStreamHandle();
		}

		// 0 also covers the basic player, which has no BASS stream.
		return 0;
	}
}
