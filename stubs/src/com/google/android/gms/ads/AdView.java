/*
 * Stand-in for the Google Mobile Ads banner view (Play services, not rebuilt), written from
 * RadioActivity: an empty FrameLayout that can be inflated from a layout and never shows an ad.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Kept, but never called back: no ad is ever requested. */
    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }
}
