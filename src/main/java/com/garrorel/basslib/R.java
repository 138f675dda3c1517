package com.garrorel.basslib;

/** Wrapper for application resource identifiers.
 *
 * <p>This class provides the application resource IDs that are
 * defined in the application libary.</p>
 */
public final class R {
    public static final class string {
        public static final int app_name=0x7f0e0028;
    }
}
