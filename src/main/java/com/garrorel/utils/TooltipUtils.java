/*
 * Shows a tooltip at most twice per id, counting shows in the app's shared preferences.
 */
package com.garrorel.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.garrorel.animeradio.Prefs;
import com.garrorel.animeradio.base.R;

import it.sephiroth.android.library.tooltip.Tooltip;

public class TooltipUtils {
    private static final int MAX_SHOWN_COUNT = 2;
    private static final String PREF_TOOLTIP_SHOWN = "pref_tooltip_shown_";

    public static void showTooltip(Context context, int id, View anchor, String text, Tooltip.Gravity gravity) {
        // The count is stored under the prefix plus id, e.g. "pref_tooltip_shown_5" for id 5;
        // counts 0 and 1 show the tooltip, while 2 and above skip it.
        int tooltipShownCount = Prefs.getPrefs(context).getInt(PREF_TOOLTIP_SHOWN + id, 0);
        if (tooltipShownCount < MAX_SHOWN_COUNT) {
            // The tooltip appears after a 1000 ms delay with a 300 ms fade, an overlay and an
            // arrow, styled by R.style.TooltipView.
            Tooltip.make(context,
                    new Tooltip.Builder(id)
                            .anchor(anchor, gravity)
                            .closePolicy(new Tooltip.ClosePolicy()
                                    .insidePolicy(true, true)
                                    .outsidePolicy(false, false), 15000)
                            .text(text)
                            .withArrow(true)
                            .showDelay(1000)
                            .fadeDuration(300)
                            .withOverlay(true)
                            .withStyleId(R.style.TooltipView)
                            .build()
            ).show();
            // The count rises as soon as show is called, and apply writes it to storage
            // asynchronously.
            SharedPreferences.Editor editor = Prefs.getPrefs(context).edit();
            editor.putInt(PREF_TOOLTIP_SHOWN + id, tooltipShownCount + 1).apply();
        }
    }
}
