/*
 * Stand-in for the AppBrain ad placement id (service, not rebuilt), written from RadioActivity:
 * the EXIT placement.
 */
package com.appbrain;

public final class AdId {

    public static final AdId EXIT = new AdId("EXIT");

    private final String name;

    private AdId(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
