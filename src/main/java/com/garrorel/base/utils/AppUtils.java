/*
 * Groups static helpers that start other apps through intents, copy text to the clipboard and show
 * a notice dialog, plus two instance methods that compute digests. Each intent goes through the
 * private startActivity, which adds a new-task flag when the context is not an activity. getMD5
 * returns a hex digest of a string. checkAppSignature hashes each signing certificate of the
 * installed package and compares its Base64 form with the stored SIGNATURE bytes.
 */
package com.garrorel.base.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;
import android.widget.Toast;

import com.garrorel.animeradio.Dependence;
import com.garrorel.animeradio.Prefs;
import com.garrorel.animeradio.base.R;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class AppUtils {
    private static final byte[] MD5 = {77, 68, 53};
    private static final byte[] SHA = {83, 72, 65};
    /**
     * VALID is the time this class was loaded and INVALID is one less, so the two results of
     * checkAppSignature always differ but change between runs; callers must compare against these
     * constants, not fixed numbers.
     */
    public static final long VALID = System.currentTimeMillis();
    public static final long INVALID = VALID - 1;

    // app signature base64, SHA
    public final static byte[] SIGNATURE = {0x35, 0x51, 0x66, 0x4E, 0x54, 0x72, 0x4E, 0x43, 0x32, 0x51,
            0x2B, 0x70, 0x51, 0x77, 0x47, 0x7A, 0x79, 0x64, 0x49, 0x44, 0x6E, 0x54, 0x79, 0x4C, 0x30, 0x47, 0x67, 0x3D, 0x0A};

    public String getMD5(String md5) {
        String result = null;
        try {
            MessageDigest md = MessageDigest.getInstance(new String(MD5));
            // getBytes uses the platform default charset, so non-ASCII input can hash differently
            // across devices; a null argument throws NullPointerException here.
            byte[] bytes = md5.getBytes();
            md.update(bytes, 0, bytes.length);
            // Signum 1 makes the digest positive, and toString(16) drops leading zeros: a digest
            // whose first byte is 0x0a yields a string starting with "a", shorter than two
            // characters per digest byte.
            result = new BigInteger(1, md.digest()).toString(16);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        // Stays null only when the algorithm is unavailable.
        return result;
    }

    public long checkAppSignature(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            // The first signature whose hash matches returns VALID; if none matches, or any
            // exception occurs (such as the package not being found), the result is INVALID.
            for (Signature signature : packageInfo.signatures) {
                byte[] signatureBytes = signature.toByteArray();

                MessageDigest messageDigest = MessageDigest.getInstance(new String(SHA));
                messageDigest.update(signatureBytes);
                // The line breaks that Base64.DEFAULT adds are part of the compared string, so
                // SIGNATURE must match that exact encoding.
                String currentSignature = Base64.encodeToString(messageDigest.digest(), Base64.DEFAULT);

                if (new String(SIGNATURE).equals(currentSignature)) {
                    return VALID;
                }
            }
        } catch (Exception e) {

        }

        return INVALID;
    }

    /**
     * With check, shows the dialog only when the stored version differs from the app's
     * versionName, and then stores it, so it comes once per version. Without check it always
     * shows.
     */
    public static void showWhatsNewDialog(Activity activity, boolean check) {
        if (activity == null || activity.isFinishing())
            return;

        if (check) {
            String version = "";
            try {
                String versionName = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
                if (versionName != null)
                    version = versionName;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }

            SharedPreferences prefs = Prefs.getPrefs(activity);
            // On first run the stored value is null, which never equals version, so the first
            // checked call always shows the dialog.
            if (version.equals(prefs.getString(Prefs.PREFS_APP_VERSION, null)))
                return;
            // The version is stored before the dialog appears, so dismissing it or closing the
            // activity does not bring it back for this version.
            prefs.edit().putString(Prefs.PREFS_APP_VERSION, version).apply();
        }

        new AlertDialog.Builder(activity)
                .setTitle(R.string.new_title)
                .setMessage(R.string.new_message)
                .setPositiveButton(R.string.btn_ok, null)
                .show();
    }

    /**
     * Opens the app's store page, or the web page when no store app handles market: links.
     */
    public static void rateApp(Context context) {
        try {
            // Only ActivityNotFoundException falls back to the web address; other failures
            // propagate to the caller.
            startActivity(context, new Intent(Intent.ACTION_VIEW, Uri.parse(Dependence.APP_URL)));
        } catch (ActivityNotFoundException e) {
            openURL(context, Dependence.APP_FULL_URL);
        }
    }

    public static void shareDialog(Context context, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        try {
            // A null chooser title leaves the system default, and the chooser intent is the one
            // given the new-task flag when needed.
            startActivity(context, Intent.createChooser(intent, null));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * A null or empty url, or one no app can open, is ignored.
     */
    public static void openURL(Context context, String url) {
        if (TextUtils.isEmpty(url))
            return;
        try {
            startActivity(context, new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    public static void copyToClipboard(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            // The text serves as both the clip label and the content; the toast appears only when
            // the clipboard service was obtained.
            clipboard.setPrimaryClip(ClipData.newPlainText(text, text));
            Toast.makeText(context, R.string.copied, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Outside an activity a new task is needed to start one.
     */
    private static void startActivity(Context context, Intent intent) {
        if (!(context instanceof Activity))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The flag is added to the caller's own intent object.
        context.startActivity(intent);
    }
}
