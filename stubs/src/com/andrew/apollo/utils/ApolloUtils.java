/*
 * Stand-in for the Apollo music player's utility class (not served by any registry), written from
 * NotificationHelper: the API-level checks it calls.
 */
package com.andrew.apollo.utils;

import android.os.Build;

public final class ApolloUtils {

    private ApolloUtils() {
    }

    /** Android 4.1 (API 16) or newer. */
    public static boolean hasJellyBean() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN;
    }

    /** Android 5.0 (API 21) or newer. */
    public static boolean hasLollipop() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }
}
