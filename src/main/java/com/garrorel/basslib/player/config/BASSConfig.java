package com.garrorel.basslib.player.config;

/**
 * Settings BASSMediaPlayer applies on creation. Buffer sizes and timeouts are in milliseconds.
 */
public class BASSConfig {

	/**
	 * Playback buffer length (BASS_CONFIG_BUFFER); 500 ms is BASS's own default.
	 */
	private static final int DEFAULT_PLAY_BUFFER = 500;

	public String netAgent;
	public int devBuffer;
	public int netBuffer;
	public int freq;
	public int stuckBufferTimeout;
	public boolean floatPoint;
	public int playBuffer = DEFAULT_PLAY_BUFFER;

	public BASSConfig(String netAgent, int devBuffer, int netBuffer, int freq, int stuckBufferTimeout, boolean floatPoint) {
		this.netAgent = netAgent;
		this.devBuffer = devBuffer;
		this.netBuffer = netBuffer;
		this.freq = freq;
		this.stuckBufferTimeout = stuckBufferTimeout;
		this.floatPoint = floatPoint;
	}
}
