package com.garrorel.animeradio.ui.dialogs;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.widget.Toast;

import com.garrorel.animeradio.Prefs;
import com.garrorel.animeradio.RadioActivity;
import com.garrorel.animeradio.base.R;

/**
 * Lets the user pick a sleep time. When it is up, an alarm starts RadioActivity with the extras
 * "message"="off" and "time"= the alarm's trigger time; RadioActivity.checkTimer then stops
 * playback and closes the app. While a timer runs ("timer" preference true) it can be cancelled.
 */
public class SleepTimeDialog extends DialogFragment {

    public static SleepTimeDialog newInstance() {
        return new SleepTimeDialog();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Context context = getActivity();
        final SharedPreferences prefs = Prefs.getPrefs(context);
        final int[] minutes = getResources().getIntArray(R.array.sleep_timer_minutes);

        String[] items = new String[minutes.length];
        int checked = -1;
        int lastMinutes = prefs.getInt(Prefs.PREFS_LAST_TIMER, 0);
        for (int i = 0; i < minutes.length; i++) {
            items[i] = getString(R.string.sleep_minutes, minutes[i]);
            if (minutes[i] == lastMinutes)
                checked = i;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(R.string.sleep_dialog_title)
                .setSingleChoiceItems(items, checked, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        setTimer(context, minutes[which]);
                        dialog.dismiss();
                    }
                })
                .setNegativeButton(android.R.string.cancel, null);

        if (prefs.getBoolean(Prefs.PREFS_TIMER, false)) {
            builder.setNeutralButton(R.string.cancel_timer, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    cancelTimer(context);
                }
            });
        }

        return builder.create();
    }

    private static void setTimer(Context context, int minutes) {
        long triggerTime = System.currentTimeMillis() + minutes * 60 * 1000L;

        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        PendingIntent pendingIntent = getTimerIntent(context, triggerTime);
        // Exact: RadioActivity ignores an "off" intent that comes more than a second after its time.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerTime, pendingIntent);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, triggerTime, pendingIntent);
        } else {
            alarmManager.set(AlarmManager.RTC_WAKEUP, triggerTime, pendingIntent);
        }

        Prefs.getPrefs(context).edit()
                .putBoolean(Prefs.PREFS_TIMER, true)
                .putInt(Prefs.PREFS_LAST_TIMER, minutes)
                .apply();

        Toast.makeText(context, context.getString(R.string.sleep_timer_set, minutes), Toast.LENGTH_SHORT).show();
    }

    private static void cancelTimer(Context context) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // The extras take no part in matching, so this finds the alarm that setTimer made.
        PendingIntent pendingIntent = getTimerIntent(context, 0);
        alarmManager.cancel(pendingIntent);
        pendingIntent.cancel();

        Prefs.getPrefs(context).edit().putBoolean(Prefs.PREFS_TIMER, false).apply();

        Toast.makeText(context, R.string.sleep_timer_cancelled, Toast.LENGTH_SHORT).show();
    }

    /**
     * CLEAR_TOP without SINGLE_TOP makes a running RadioActivity start anew, so its onCreate (and
     * checkTimer there) sees the extras.
     */
    private static PendingIntent getTimerIntent(Context context, long triggerTime) {
        Intent intent = new Intent(context, RadioActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("message", "off");
        intent.putExtra("time", triggerTime);
        return PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }
}
