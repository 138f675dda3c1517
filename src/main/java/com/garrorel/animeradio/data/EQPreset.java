package com.garrorel.animeradio.data;

/**
 * A named equalizer preset; preset holds one gain per band.
 */
public class EQPreset {

    public String title;
    public float[] preset;

    public EQPreset(String title, float[] preset) {
        this.title = title;
        this.preset = preset;
    }
}
