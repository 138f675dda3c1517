/*
 * Stand-in for the FiveStarsDialog rating library (not served by any registry), written from
 * RadioActivity.checkRate: a small working replacement. Each showAfter call counts one launch in
 * its own SharedPreferences file; once the count reaches the given number it shows, one time
 * only, an AlertDialog with the title, the rate text and a RatingBar. A rating above the upper
 * bound opens the app's market page; a lower one opens an email to the support address.
 */
package com.fivestarslibrary;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

public class FiveStarsDialog {

    private static final String PREFS_NAME = "fivestarslibrary";
    private static final String KEY_LAUNCHES = "launches";
    private static final String KEY_DONE = "done";

    private final Context context;
    private final String supportEmail;
    private String rateText;
    private String title;
    private int upperBound = 4;

    public FiveStarsDialog(Context context, String supportEmail) {
        this.context = context;
        this.supportEmail = supportEmail;
    }

    public FiveStarsDialog setRateText(String rateText) {
        this.rateText = rateText;
        return this;
    }

    public FiveStarsDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    /** Ratings above this many stars go to the market page, the others to the support email. */
    public FiveStarsDialog setUpperBound(int upperBound) {
        this.upperBound = upperBound;
        return this;
    }

    /** Counts this launch; shows the dialog once the count reaches numberOfLaunches. */
    public void showAfter(int numberOfLaunches) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        int launches = prefs.getInt(KEY_LAUNCHES, 0) + 1;
        prefs.edit().putInt(KEY_LAUNCHES, launches).apply();
        if (launches >= numberOfLaunches && !prefs.getBoolean(KEY_DONE, false)) {
            if (context instanceof Activity && ((Activity) context).isFinishing()) {
                return;
            }
            // Shown once: afterwards it counts as rated or declined.
            prefs.edit().putBoolean(KEY_DONE, true).apply();
            show();
        }
    }

    private void show() {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, 0);
        TextView text = new TextView(context);
        text.setText(rateText);
        layout.addView(text);
        final RatingBar ratingBar = new RatingBar(context);
        ratingBar.setNumStars(5);
        ratingBar.setStepSize(1f);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layout.addView(ratingBar, params);

        new AlertDialog.Builder(context)
                .setTitle(title)
                .setView(layout)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        rated((int) ratingBar.getRating());
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    private void rated(int stars) {
        if (stars <= 0) {
            return;
        }
        Intent intent;
        if (stars > upperBound) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()));
        } else {
            intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + supportEmail));
            intent.putExtra(Intent.EXTRA_SUBJECT, context.getPackageName());
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // no market app or email client on this device
        }
    }
}
