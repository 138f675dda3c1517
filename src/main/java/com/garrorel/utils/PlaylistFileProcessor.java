package com.garrorel.utils;

/**
 * Holds no state; the constructor only runs Object's.
 */
public class PlaylistFileProcessor {

    public PlaylistFileProcessor() {
        super();
    }
}
