/*
 * Stand-in for the BASS_FX add-on of the BASS audio library (native, not served by any registry):
 * the effect types, the channel mask and the parameter classes the app's EQ and preamp code use,
 * written from those callers. BASS keeps and hands back these parameters per effect handle.
 * Constant values are this stand-in's own.
 */
package com.un4seen.bass;

public class BASS_FX {

    // Effect types for BASS.BASS_ChannelSetFX.
    public static final int BASS_FX_BFX_VOLUME = 0x10003;
    public static final int BASS_FX_BFX_PEAKEQ = 0x10004;
    public static final int BASS_FX_BFX_COMPRESSOR2 = 0x10011;

    /** Channel mask meaning every channel. */
    public static final int BASS_BFX_CHANALL = -1;

    private static final int VERSION = 0x02040000;

    public static int BASS_FX_GetVersion() {
        return VERSION;
    }

    /** One band of the peaking equalizer; bands are told apart by lBand. */
    public static class BASS_BFX_PEAKEQ {
        public int lBand;
        public float fBandwidth;
        public float fQ;
        public float fCenter;
        public float fGain;
        public int lChannel;
    }

    public static class BASS_BFX_COMPRESSOR2 {
        public float fGain;
        public float fThreshold;
        public float fRatio;
        public float fAttack;
        public float fRelease;
    }

    public static class BASS_BFX_VOLUME {
        public int lChannel;
        public float fVolume;
    }
}
