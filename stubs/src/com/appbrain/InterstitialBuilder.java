/*
 * Stand-in for the AppBrain interstitial builder (service, not rebuilt), written from
 * RadioActivity: the chain create().setFinishOnExit().setAdId().preload() returns the builder, and
 * show returns false because there is never an ad to show.
 */
package com.appbrain;

import android.app.Activity;
import android.content.Context;

public class InterstitialBuilder {

    private Activity finishOnExit;
    private AdId adId;

    private InterstitialBuilder() {
    }

    public static InterstitialBuilder create() {
        return new InterstitialBuilder();
    }

    public InterstitialBuilder setFinishOnExit(Activity activity) {
        this.finishOnExit = activity;
        return this;
    }

    public InterstitialBuilder setAdId(AdId adId) {
        this.adId = adId;
        return this;
    }

    public InterstitialBuilder preload(Context context) {
        return this;
    }

    /** Nothing was preloaded: false, so the caller goes on with its normal action. */
    public boolean show(Context context) {
        return false;
    }
}
