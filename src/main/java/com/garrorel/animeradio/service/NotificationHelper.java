/*
 * Builds and refreshes the media notification of the radio service. buildNotification fills a
 * collapsed RemoteViews and, on Jelly Bean and later, an expanded one, wires their buttons to
 * PendingIntents aimed back at RadioService, then either starts the service in the foreground or
 * reposts the notification. The built notification and both views are kept as fields, so
 * updatePlayState can change the play/pause button in place and repost under the same id.
 * killNotification leaves the foreground state and clears the stored notification, which turns
 * later updatePlayState calls into no-ops.
 */
package com.garrorel.animeradio.service;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.widget.RemoteViews;

import com.andrew.apollo.utils.ApolloUtils;
import com.garrorel.animeradio.Prefs;
import com.garrorel.animeradio.RadioActivity;
import com.garrorel.animeradio.base.R;

@SuppressLint("NewApi")
public class NotificationHelper {
    /**
     * Shared by startForeground and notify, so every update replaces the one foreground
     * notification.
     */
    public static final int RADIO_NOTIFICATION_ID = 10;
    /**
     * The ACTION_ values select the intent in retreivePlaybackActions and also serve as request
     * codes, so each button gets its own PendingIntent.
     */
    private static final int ACTION_PLAY = 1;
    private static final int ACTION_PAUSE = 2;
    private static final int ACTION_NEXT = 3;
    private static final int ACTION_PREV = 4;
    private static final int ACTION_STOP = 5;
    private final NotificationManager mNotificationManager;

    private RemoteViews mNotificationTemplate;
    private RemoteViews mExpandedView;
    private Notification mNotification = null;
    private final RadioService mService;
    static final String PLAYBACK_CHANNEL_ID = "playback_channel_id";

    /**
     * On Android O and later a notification channel must exist before posting; this one has
     * default importance and no sound, so posting a new track is silent.
     */
    public NotificationHelper(RadioService app) {
        mService = app;
        mNotificationManager = (NotificationManager) mService.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence name = app.getString(R.string.app_name);
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel channel = new NotificationChannel(PLAYBACK_CHANNEL_ID, name, importance);
            channel.setShowBadge(true);
            channel.setSound(null, null);
            mNotificationManager.createNotificationChannel(channel);
        }
    }

    /**
     * Passing true removes the notification as it leaves the foreground; nulling it makes
     * updatePlayState do nothing until the next build.
     */
    public void killNotification() {
        mService.stopForeground(true);
        mNotification = null;
    }

    /**
     * With update false the notification is shown through startForeground, which a freshly started
     * service needs. With update true it is only reposted. The content text joins artist and song
     * as "artist - song", or just "artist" when song is empty.
     */
    public void buildNotification(String radioTitle, String artist, String song, Bitmap icon, boolean isPlaying, boolean update) {
        mNotificationTemplate = new RemoteViews(mService.getPackageName(),
                R.layout.notification_template_base);

        initCollapsedLayout(mNotificationTemplate, radioTitle, artist, song, icon);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(mService, PLAYBACK_CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_stat_play)
                .setContentIntent(getPendingIntent())
                .setContentTitle(radioTitle)
                .setContentText(artist + (TextUtils.isEmpty(song) ? "" : " - " + song))
                .setContent(mNotificationTemplate);

        initPlaybackActions(mNotificationTemplate, isPlaying);
        // Only on Jelly Bean and later is the expanded view set up, with maximum priority and the
        // service category.
        if (ApolloUtils.hasJellyBean()) {
            mExpandedView = new RemoteViews(mService.getPackageName(),
                    R.layout.notification_template_expanded_base);
            builder.setPriority(NotificationCompat.PRIORITY_MAX);

            builder.setCategory(NotificationCompat.CATEGORY_SERVICE);

            // Show the controls on the lock screen only when the user allows it
            if (ApolloUtils.hasLollipop()) {
                // Lock-screen visibility follows the "pref_enable_lockscreen_controls" preference,
                // true when unset: public shows the full controls on the lock screen, private
                // hides the content.
                if (Prefs.getPrefs(mService).getBoolean("pref_enable_lockscreen_controls", true)) {
                    builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
                } else {
                    builder.setVisibility(NotificationCompat.VISIBILITY_PRIVATE);
                }
            }
            builder.setCustomBigContentView(mExpandedView);
            mNotification = builder.build();

            // The expanded view's buttons and text are filled after build(), through the same
            // RemoteViews object kept in mExpandedView.
            initExpandedPlaybackActions(isPlaying);
            initExpandedLayout(radioTitle, artist, song, icon);
        } else {
            mNotification = builder.build();
        }

        if (mNotification != null) {
            if (update)
                mNotificationManager.notify(RADIO_NOTIFICATION_ID, mNotification);
            else
                mService.startForeground(RADIO_NOTIFICATION_ID, mNotification);
        }

    }

    /**
     * Changes only the play button's icon and click action on the stored views, then reposts the
     * stored notification, so the text and art from the last buildNotification remain.
     */
    public void updatePlayState(boolean isPlaying) {
        if (mNotification != null && mNotificationManager != null) {
            if (mNotificationTemplate != null) {
                mNotificationTemplate.setImageViewResource(R.id.notification_base_play,
                        isPlaying ? R.drawable.ic_stat_pause : R.drawable.ic_stat_play_arrow);
                initPlaybackActions(mNotificationTemplate, isPlaying);
            }
            if (ApolloUtils.hasJellyBean() && mExpandedView != null) {
                mExpandedView.setImageViewResource(R.id.notification_expanded_base_play,
                        isPlaying ? R.drawable.ic_stat_pause : R.drawable.ic_stat_play_arrow);
                initExpandedPlaybackActions(isPlaying);
            }
            mNotificationManager.notify(RADIO_NOTIFICATION_ID, mNotification);
        }
    }

    /**
     * Tapping the notification body opens RadioActivity; FLAG_ACTIVITY_NEW_TASK is set because the
     * launch comes from outside an activity.
     */
    private PendingIntent getPendingIntent() {
        Intent nowPlayingIntent = new Intent(mService, RadioActivity.class);
        nowPlayingIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return PendingIntent.getActivity(mService, 0, nowPlayingIntent, 0);
    }

    /**
     * In the expanded view the play button pauses while playing and plays while paused; the
     * collapse button stops playback.
     */
    private void initExpandedPlaybackActions(boolean isPlaying) {
        mExpandedView.setOnClickPendingIntent(R.id.notification_expanded_base_play,
                isPlaying ? retreivePlaybackActions(ACTION_PAUSE) : retreivePlaybackActions(ACTION_PLAY));
        mExpandedView.setOnClickPendingIntent(R.id.notification_expanded_base_next,
                retreivePlaybackActions(ACTION_NEXT));
        mExpandedView.setOnClickPendingIntent(R.id.notification_expanded_base_previous,
                retreivePlaybackActions(ACTION_PREV));
        mExpandedView.setOnClickPendingIntent(R.id.notification_expanded_base_collapse,
                retreivePlaybackActions(ACTION_STOP));
        mExpandedView.setImageViewResource(R.id.notification_expanded_base_play,
                isPlaying ? R.drawable.ic_stat_pause : R.drawable.ic_stat_play_arrow);
    }

    /**
     * Same wiring as the expanded view, for the collapsed layout passed in.
     */
    private void initPlaybackActions(RemoteViews status, boolean isPlaying) {
        status.setOnClickPendingIntent(R.id.notification_base_play,
                isPlaying ? retreivePlaybackActions(ACTION_PAUSE) : retreivePlaybackActions(ACTION_PLAY));
        status.setOnClickPendingIntent(R.id.notification_base_next,
                retreivePlaybackActions(ACTION_NEXT));
        status.setOnClickPendingIntent(R.id.notification_base_previous,
                retreivePlaybackActions(ACTION_PREV));
        status.setOnClickPendingIntent(R.id.notification_base_collapse,
                retreivePlaybackActions(ACTION_STOP));
        status.setImageViewResource(R.id.notification_base_play,
                isPlaying ? R.drawable.ic_stat_pause : R.drawable.ic_stat_play_arrow);
    }

    /**
     * Each intent names RadioService explicitly and carries one of its ACTION_ strings, so a tap
     * delivers that action to the service. An unknown value returns null, which leaves the button
     * with no click action.
     */
    private final PendingIntent retreivePlaybackActions(final int which) {
        Intent action;
        PendingIntent pendingIntent;
        final ComponentName serviceName = new ComponentName(mService, RadioService.class);
        switch (which) {
            case ACTION_PAUSE:
                action = new Intent(RadioService.ACTION_PAUSE_PLAYBACK);
                action.setComponent(serviceName);
                pendingIntent = PendingIntent.getService(mService,
                        ACTION_PAUSE, action, 0);
                return pendingIntent;
            case ACTION_NEXT:
                action = new Intent(RadioService.ACTION_PLAY_NEXT_STREAM);
                action.setComponent(serviceName);
                pendingIntent = PendingIntent.getService(mService,
                        ACTION_NEXT, action, 0);
                return pendingIntent;
            case ACTION_PREV:
                action = new Intent(RadioService.ACTION_PLAY_PREV_STREAM);
                action.setComponent(serviceName);
                pendingIntent = PendingIntent.getService(mService,
                        ACTION_PREV, action, 0);
                return pendingIntent;
            case ACTION_STOP:
                action = new Intent(RadioService.ACTION_STOP_PLAYBACK);
                action.setComponent(serviceName);
                pendingIntent = PendingIntent.getService(mService,
                        ACTION_STOP, action, 0);
                return pendingIntent;
            case ACTION_PLAY:
                action = new Intent(RadioService.ACTION_PLAY_STREAM);
                action.setComponent(serviceName);
                pendingIntent = PendingIntent.getService(mService,
                        ACTION_PLAY, action, 0);
                return pendingIntent;
            default:
                return null;
        }
    }

    /**
     * @param status     The {@link RemoteViews} to set the listeners
     * @param radioTitle The station title
     * @param artist     The artist name
     * @param song       The track name
     * @param albumArt   The album art
     */

    private void initCollapsedLayout(RemoteViews status, String radioTitle,
                                     String artist, String song, Bitmap albumArt) {
        // Set the station title
        status.setTextViewText(R.id.notification_base_line_one, radioTitle);
        // Set the artist and track name
        status.setTextViewText(R.id.notification_base_line_two, artist + (TextUtils.isEmpty(song) ? "" : " - " + song));
        // Set the cover art
        Resources res = mService.getResources();
        int notificationImageSizeDefault = (int) res.getDimension(
                R.dimen.notification_big_icon_height);
        int notificationImageSize = (int) res.getDimension(
                R.dimen.notification_big_icon_width);

        status.setImageViewBitmap(R.id.notification_base_image, albumArt);
    }

    /**
     * Set the text and the cover art for the expanded style.
     *
     * @param radioTitle The station title
     * @param artist     The artist name
     * @param song       The track name
     * @param albumArt   The album art
     */

    private void initExpandedLayout(String radioTitle, String artist, String song,
                                    Bitmap albumArt) {
        // Set the station title
        mExpandedView.setTextViewText(R.id.notification_expanded_base_line_one, radioTitle);
        // Set the artist name
        mExpandedView.setTextViewText(R.id.notification_expanded_base_line_two, artist);
        // Set the track name
        mExpandedView.setTextViewText(R.id.notification_expanded_base_line_three, song);
        // Set the cover art
        mExpandedView.setImageViewBitmap(R.id.notification_expanded_base_image, albumArt);

    }

}
