/*
 * Adds and removes a BASS volume effect on a stream as a preamp, keeping the last gain so
 * switching it off and on restores the same level. initPreamp must supply the stream handle before
 * the effect can be created.
 */
package com.garrorel.basslib.player.config;

import android.util.Log;

import com.un4seen.bass.BASS;
import com.un4seen.bass.BASS_FX;

public class PreampConfig {

	private static final String TAG = "PreampConfig";

	private int streamHandle;
	private int volumeHandle;
	private boolean usePreamp = true;
	private float gain = 0f;

	public void log(String s){
		if(s != null) {
			Log.d(TAG, s);
		}
	}

	public void initPreamp(int streamHandle){
		log("initPreamp");
		this.streamHandle = streamHandle;
		updatePreAmp(gain);
	}

	public void setUsePreamp(boolean newValue) {
		log("setUsePreamp "+newValue);
		usePreamp = newValue;
		updatePreAmp(gain);
	}

	public void updatePreAmp(float gain) {
		log("updatePreAmp "+gain);
		this.gain = gain;
		if(usePreamp){
			if(volumeHandle == 0){
				// Priority 2 is above the equalizer's 1 and the compressor's 0, so this volume
				// runs first.
				volumeHandle = BASS.BASS_ChannelSetFX(streamHandle, BASS_FX.BASS_FX_BFX_VOLUME, 2);
			}

			BASS_FX.BASS_BFX_VOLUME volume = new BASS_FX.BASS_BFX_VOLUME();
			volume.lChannel = 0;
			// Gain 0 leaves volume at 1.0; gain 2 gives 1 + 3 = 4.0.
			volume.fVolume = 1.f + 1.5f * gain;
			if(!BASS.BASS_FXSetParameters(volumeHandle, volume)) {
				log("updatePreAmp BASS_FXSetParameters failed "+ BASS.BASS_ErrorGetCode());
			}
		} else {
			// Removes the effect but keeps gain for the next enable.
			release();
		}
	}

	public void release() {
		if (volumeHandle != 0 && streamHandle != 0) {
			if (!BASS.BASS_ChannelRemoveFX(streamHandle, volumeHandle))
				log("preamp release BASS_ChannelRemoveFX failed " + BASS.BASS_ErrorGetCode());
			volumeHandle = 0;
		}
	}


}
