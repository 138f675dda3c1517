/*
 * Exposes one permission name as a string constant inside a nested permission class.
 */
package com.garrorel.recordradio;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.garrorel.chilloutradip.permission.C2D_MESSAGE";
    }
}
