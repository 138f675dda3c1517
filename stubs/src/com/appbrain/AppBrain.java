/*
 * Stand-in for the AppBrain ad SDK (service, not rebuilt), written from MyApp: init does nothing.
 */
package com.appbrain;

import android.content.Context;

public final class AppBrain {

    private AppBrain() {
    }

    public static void init(Context context) {
    }
}
