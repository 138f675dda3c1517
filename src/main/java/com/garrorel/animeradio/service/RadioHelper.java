/*
 * Connects UI code to RadioService in both directions. Static helpers send commands as intents
 * whose action is a RadioService constant, with the extras the service expects. An instance
 * registers EventReceiver with LocalBroadcastManager for the service's events and passes each one
 * on to the RadioEventsListener given at construction. register must come before events can
 * arrive, and unregister must be called on the same instance, since it removes that instance's
 * receiver.
 */
package com.garrorel.animeradio.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;

import com.garrorel.utils.LogHelper;

public class RadioHelper {
    static String TAG = RadioHelper.class.getSimpleName();

    private final Context context;
    private final RadioEventsListener radioEventsListener;
    private final EventReceiver receiver;

    /**
     * The receiver is made once here, so register and unregister act on the same object.
     */
    public RadioHelper(Context context, RadioEventsListener radioEventsListener) {
        this.context = context;
        this.radioEventsListener = radioEventsListener;
        receiver = new EventReceiver();
    }

    /**
     * Sends the station id, the quality and the title as the extras "channelId", "quality" and
     * "radioTitle".
     */
    public static void playStream(Context c, int channelId, int quality, String title) {
        LogHelper.i(TAG,"playStream");
        Intent i = new Intent(c, RadioService.class);
        i.setAction(RadioService.ACTION_PLAY_STREAM);
        i.putExtra("channelId", channelId);
        i.putExtra("quality", quality);
        i.putExtra("radioTitle", title);
        startServiceCompat(c, i);
    }

    /**
     * Resumes with no extras; on Android O and later it uses a foreground start, so the service
     * must call startForeground soon.
     */
    public static void playStream(Context c) {
        LogHelper.i(TAG,"playStream");
        Intent i = new Intent(c, RadioService.class);
        i.setAction(RadioService.ACTION_PLAY_STREAM);
        startServiceCompat(c, i, true);
    }

    public static void autostart(Context c) {
        LogHelper.i(TAG,"autostart");
        Intent i = new Intent(c, RadioService.class);
        i.setAction(RadioService.ACTION_AUTOSTART);
        startServiceCompat(c, i);
    }

    /**
     * Also a foreground start on Android O and later, like the extra-free playStream.
     */
    public static void stopPlayback(Context c) {
        LogHelper.i(TAG,"stopPlayback");
        Intent i = new Intent(c, RadioService.class);
        i.setAction(RadioService.ACTION_STOP_PLAYBACK);
        startServiceCompat(c, i, true);
    }

    public static void playNextStation(Context c) {
        LogHelper.i(TAG,"playNextStation");
        Intent i = new Intent(c, RadioService.class);
        i.setAction(RadioService.ACTION_PLAY_NEXT_STREAM);
        startServiceCompat(c, i);
    }

    public static void playPrevStation(Context c) {
        LogHelper.i(TAG,"playPrevStation");
        Intent i = new Intent(c, RadioService.class);
        i.setAction(RadioService.ACTION_PLAY_PREV_STREAM);
        startServiceCompat(c, i);
    }


    /**
     * Listens for eight service events. With status true, a status request is posted to the
     * current thread's Handler, so it runs after register returns; it goes out with background
     * false, as a plain startService.
     */
    public void register(boolean status) {
        LogHelper.i(TAG,"register " + status);
        IntentFilter filter = new IntentFilter();
        filter.addAction(RadioService.EVENT_START_PLAYBACK);
        filter.addAction(RadioService.EVENT_STOP_PLAYBACK);
        filter.addAction(RadioService.EVENT_STATUS);
        filter.addAction(RadioService.EVENT_ERROR);
        filter.addAction(RadioService.EVENT_SONG_INFO);
        filter.addAction(RadioService.EVENT_START_CONNECTING);
        filter.addAction(RadioService.EVENT_BUFFERING);
        filter.addAction(RadioService.EVENT_BUFFER_STATUS);


        LocalBroadcastManager.getInstance(context).registerReceiver(receiver, filter);

        if (status) {
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    RadioHelper.requestStatus(context, false);
                }
            });
        }
    }

    /**
     * Despite the parameter name, backgroud true selects startForegroundService on Android O and
     * later.
     */
    public static void requestStatus(Context c, boolean backgroud) {
        LogHelper.i(TAG,"requestStatus");
        Intent i = new Intent(c, RadioService.class);
        i.setAction(RadioService.ACTION_SEND_STATUS);
        startServiceCompat(c, i, backgroud);
    }

    /**
     * Sends the equalizer band index as "eqLine" and its gain as "eqGain".
     */
    public static void changeEQ(Context c, int line, float value) {
        LogHelper.i(TAG,"changeEQ");
        Intent i = new Intent(c, RadioService.class);
        i.setAction(RadioService.ACTION_CHANGE_EQ_PARAM);
        i.putExtra("eqLine", line);
        i.putExtra("eqGain", value);
        startServiceCompat(c, i);
    }

    public static void setEnableEQ(Context c, boolean enable) {
        LogHelper.i(TAG,"setEnableEQ");
        Intent i = new Intent(c, RadioService.class);
        i.setAction(RadioService.ACTION_CHANGE_EQ_ENABLED);
        i.putExtra("enabled", enable);
        startServiceCompat(c, i);
    }

    public static void setEnableCompressor(Context c, boolean enable) {
        LogHelper.i(TAG,"setEnableCompressor");
        Intent i = new Intent(c, RadioService.class);
        i.setAction(RadioService.ACTION_CHANGE_COMPRESSOR_ENABLED);
        i.putExtra("enabled", enable);
        startServiceCompat(c, i);
    }

    public void unregister() {
        LogHelper.i(TAG,"unregister");
        LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver);
    }

    /**
     * Commands without a foreground need use plain startService.
     */
    private static void startServiceCompat(Context c, Intent i) {
        startServiceCompat(c, i, false);
    }

    /**
     * From Android O on, a service started in the foreground must call startForeground soon after,
     * or the system stops the app.
     */
    private static void startServiceCompat(Context c, Intent i, boolean forcedForeground) {
        if (forcedForeground && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            c.startForegroundService(i);
        else
            c.startService(i);
    }

    /**
     * An inner class, so it reads the outer instance's radioEventsListener.
     */
    class EventReceiver extends BroadcastReceiver {

        public EventReceiver() {
            super();
        }

        @Override
        public void onReceive(Context c, Intent i) {
            LogHelper.i(TAG,"receive " + i.getAction());
            if (i.getAction().equals(RadioService.EVENT_START_PLAYBACK)) {
                radioEventsListener.onStartPlayback(i.getIntExtra("channelId", 0),
                        i.getIntExtra("streamHandle", 0),
                        i.getStringExtra("radioTitle"));
            } else if (i.getAction().equals(RadioService.EVENT_STOP_PLAYBACK)) {
                radioEventsListener.onStopPlayback(i.getIntExtra("channelId", 0), i.getStringExtra("radioTitle"),false);
            } else if (i.getAction().equals(RadioService.EVENT_SONG_INFO)) {
                radioEventsListener.onSongInfo(i.getIntExtra("channelId", 0), i.getStringExtra("radioTitle"), i.getStringExtra("songInfo"));
            } else if (i.getAction().equals(RadioService.EVENT_START_CONNECTING)) {
                radioEventsListener.onStartConnecting(i.getIntExtra("channelId", 0), i.getStringExtra("radioTitle"));
            } else if (i.getAction().equals(RadioService.EVENT_STATUS)) {
                radioEventsListener.onLastStatus( i.getBooleanExtra("playback", false),
                        i.getIntExtra("channelId", 0),
                        i.getIntExtra("streamHandle", 0),
                        i.getStringExtra("radioTitle"),
                        i.getStringExtra("songInfo"));
            } else if(i.getAction().equals(RadioService.EVENT_BUFFERING)) {
                // Both buffering events read the same "buffering" extra, defaulting to 0.
                radioEventsListener.onBuffering(i.getIntExtra("buffering", 0));
            } else if(i.getAction().equals(RadioService.EVENT_BUFFER_STATUS)) {
                radioEventsListener.onBufferStatus(i.getIntExtra("buffering", 0));
            }
        }
    }
}
