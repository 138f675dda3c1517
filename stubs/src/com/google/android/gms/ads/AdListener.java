/*
 * Stand-in for the Google Mobile Ads listener (Play services, not rebuilt), written from
 * RadioActivity: the callback it overrides. The stand-in banner calls it when a request finds no ad.
 */
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdFailedToLoad(int errorCode) {
    }
}
