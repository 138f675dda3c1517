/*
 * Attaches a compressor and a ten-band peaking equalizer to a BASS stream and keeps their settings
 * here so they can be toggled and reapplied. initEQ must run first: it stores the stream handle
 * and creates the compressor, then builds the equalizer from eqValues. The compressor comes first
 * because band gains read its threshold and ratio. Each setter changes one field and reruns
 * updateEQ, which creates or removes the equalizer and pushes every band again; a handle of 0
 * means that effect is not attached.
 */
package com.garrorel.basslib.player.config;

import android.util.Log;

import com.un4seen.bass.BASS;
import com.un4seen.bass.BASS_FX;

public class EQConfig {

	private static final String TAG = "EQConfig";

	/**
	 * Band centre frequencies in Hz; the array index is the band number given to BASS and to
	 * updateEQBand.
	 */
	public static final int[] EQ_BANDS = {32, 64, 125, 250, 500, 1000, 2000, 4000, 8000, 16000};
	public static final int EQ_LINES = EQ_BANDS.length;
	public static final float EQ_GAIN_MAX = 15f;
	public static final float EQ_BANDWIDHT_MAX = 1.5f;
	public static final float EQ_BANDWIDHT_MIN = 0.3f;

	/**
	 * Negative so they cannot clash with band indices 0 to 9.
	 */
	public static final int EQ_PARAM_PREAMP = -1;
	public static final int EQ_PARAM_BANDWIDTH = -2;
	private boolean useCompressor = true;
	private BASS_FX.BASS_BFX_COMPRESSOR2 compressor2;
	private int streamHandle;
	private int equalizerHandle;
	private int compressorHandle;
	/**
	 * Last gain per band, kept while the equalizer is off so re-enabling restores it.
	 */
	private float[] eqValues = new float[EQ_LINES];
	private float bandwidth = 0.5f;
	private boolean useEqualizer = true;

	public void log(String s){
		if(s != null) {
			Log.d(TAG, s);
		}
	}

	public void initEQ(int streamHandle){
		log("init EQ");
		this.streamHandle = streamHandle;
		updateCompressor();
		updateEQ(eqValues);
	}

	public void updateEQ(float[] gain) {
		if (useEqualizer) {
			if (equalizerHandle == 0) {
				BASS_FX.BASS_BFX_PEAKEQ fxeq = new BASS_FX.BASS_BFX_PEAKEQ();
				// Priority 1 sits between the priority-2 preamp volume and the priority-0
				// compressor; BASS applies higher priorities first.
				equalizerHandle = BASS.BASS_ChannelSetFX(streamHandle, BASS_FX.BASS_FX_BFX_PEAKEQ, 1);
				fxeq.fQ = 0f;
				fxeq.fBandwidth = bandwidth;
				fxeq.lChannel = BASS_FX.BASS_BFX_CHANALL;
				// Centres are set only when the effect is created; later calls change just gain
				// and bandwidth per band.
				for (int a = 0; a < EQ_LINES; a++) {
					fxeq.lBand = a;
					fxeq.fCenter = EQ_BANDS[a];
					if (!BASS.BASS_FXSetParameters(equalizerHandle, fxeq))
						log("updateEQ BASS_FXSetParameters failed " + BASS.BASS_ErrorGetCode());
				}
			}
			for (int a = 0; a < EQ_LINES; a++)
				updateEQBand(a, gain[a]);

		} else {
			if (equalizerHandle != 0) {
				if (!BASS.BASS_ChannelRemoveFX(streamHandle, equalizerHandle))
					log("updateEQ BASS_ChannelRemoveFX failed " + BASS.BASS_ErrorGetCode());
				equalizerHandle = 0;
			}
		}
	}

	public void updateEQBand(int index, float newValue) {
		// Stored before the enabled check; an index outside 0 to 9 throws here.
		eqValues[index] = newValue;
		if (useEqualizer) {
			BASS_FX.BASS_BFX_PEAKEQ fxeq = new BASS_FX.BASS_BFX_PEAKEQ();
			fxeq.lBand = index;
			fxeq.fCenter = EQ_BANDS[index];
			// BASS fills the other fields for the band chosen by lBand, so only width and gain are
			// overwritten.
			if (BASS.BASS_FXGetParameters(equalizerHandle, fxeq)) {
				fxeq.fBandwidth = bandwidth;
				// Lifts the band by threshold × (1/ratio − 1); with −0.1 and 5 that is −0.1 × (0.2
				// − 1) = +0.08 dB.
				if (useCompressor)
					fxeq.fGain = newValue + compressor2.fThreshold * ((1f / compressor2.fRatio) - 1);
				else
					fxeq.fGain = newValue;
				if (!BASS.BASS_FXSetParameters(equalizerHandle, fxeq)) {
					log("updateEQBand BASS_FXSetParameters failed " + BASS.BASS_ErrorGetCode());
				}
			} else
				log("updateEQBand BASS_FXGetParameters failed " + BASS.BASS_ErrorGetCode());
		}
	}

	public void setUseCompressor(boolean newValue) {
		log("setUseCompressor " + newValue);
		useCompressor = newValue;
		updateCompressor();
		// Rerun so every band gains or loses the compressor compensation.
		updateEQ(eqValues);
	}

	public void setUseEqualizer(boolean newValue) {
		log("setUseEqualizer "+newValue);
		useEqualizer = newValue;
		updateEQ(eqValues);
	}

	public void updateEQBandwidth(float newValue){
		log("updateEQBandwidth "+newValue);
		bandwidth = newValue;
		updateEQ(eqValues);
	}

	private void updateCompressor() {
		if (useCompressor) {
			if (compressorHandle == 0) {
				compressorHandle = BASS.BASS_ChannelSetFX(streamHandle, BASS_FX.BASS_FX_BFX_COMPRESSOR2, 0);
				compressor2 = new BASS_FX.BASS_BFX_COMPRESSOR2();
				BASS.BASS_FXGetParameters(compressorHandle, compressor2);
				compressor2.fThreshold = -0.1f;
				compressor2.fAttack = 0.01f;
				compressor2.fRelease = 10f;
				compressor2.fRatio = 5f;
				compressor2.fGain = 0f;
				if (!BASS.BASS_FXSetParameters(compressorHandle, compressor2))
					log("updateCompressor BASS_FXSetParameters failed " + BASS.BASS_ErrorGetCode());
			}
		} else {
			if (compressorHandle != 0) {
				if (!BASS.BASS_ChannelRemoveFX(streamHandle, compressorHandle))
					log("updateCompressor BASS_ChannelRemoveFX failed " + BASS.BASS_ErrorGetCode());
				compressorHandle = 0;
			}
		}
	}

	public void release() {
		if (compressorHandle != 0 && streamHandle != 0) {
			// Clears the compressor's internal state before it is removed.
			BASS.BASS_FXReset(compressorHandle);
			if (!BASS.BASS_ChannelRemoveFX(streamHandle, compressorHandle))
				log("updateCompressor BASS_ChannelRemoveFX failed " + BASS.BASS_ErrorGetCode());
			compressorHandle = 0;
		}
		if (equalizerHandle != 0 && streamHandle != 0) {
			if (!BASS.BASS_ChannelRemoveFX(streamHandle, equalizerHandle))
				log("updateEQ BASS_ChannelRemoveFX failed " + BASS.BASS_ErrorGetCode());
			equalizerHandle = 0;
		}
	}

}
