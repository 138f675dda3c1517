/*
 * Runs radio playback as a media browser service. Intents, media session callbacks, call-state
 * events, headset broadcasts and audio focus changes all end in resumePlayback, pausePlayback or
 * stopPlayback. Those set playbackState and then start or stop the one shared RadioPlayer. The
 * player reports back through radioEventsListener, whose callbacks move the state to PLAY, turn
 * song titles into notifications, or call stopPlayer(false), which schedules Timer-based
 * reconnects up to a retry limit. Every state change goes out as local broadcasts, a widget update
 * broadcast and MediaSession playback state and metadata, all built from the shared fields
 * currentChannel, playbackState and lastSongInfo.
 */
package com.garrorel.animeradio.service;

import android.app.Notification;
import android.app.PendingIntent;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.os.ResultReceiver;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaBrowserServiceCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.widget.Toast;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.garrorel.animeradio.Dependence;
import com.garrorel.animeradio.Prefs;
import com.garrorel.animeradio.RadioActivity;
import com.garrorel.animeradio.base.R;
import com.garrorel.animeradio.data.RadioChannel;
import com.garrorel.animeradio.data.RadioList;
import com.garrorel.animeradio.widget.PlayWidgetProvider;
import com.garrorel.base.utils.AppUtils;
import com.garrorel.basslib.player.config.BASSConfig;
import com.garrorel.basslib.player.config.EQConfig;
import com.garrorel.radio.media.RadioPlayer;
import com.garrorel.radio.media.RadioPlayerEventListener;
import com.garrorel.utils.CallListener;
import com.garrorel.utils.CarHelper;
import com.garrorel.utils.FileUtils;
import com.garrorel.utils.ICallStateListener;
import com.garrorel.utils.LogHelper;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Also acts as the call-state listener (through CallListener) and the audio focus listener, so
 * calls and focus changes arrive as callbacks on this same object and change the same
 * playbackState.
 */
public class RadioService extends MediaBrowserServiceCompat
        implements ICallStateListener, AudioManager.OnAudioFocusChangeListener {

    private static final String TAG = "RadioService";

    /**
     * Commands accepted by onStartCommand. Each value is prefixed with Dependence.APP_NAME, and
     * handleMessage compares it with equals.
     */
    public static final String ACTION_PLAY_STREAM = Dependence.APP_NAME + ".ACTION_PLAY_STREAM";
    public static final String ACTION_AUTOSTART = Dependence.APP_NAME + ".ACTION_AUTOSTART";
    public static final String ACTION_PLAY_NEXT_STREAM = Dependence.APP_NAME + ".ACTION_PLAY_NEXT_STREAM";
    public static final String ACTION_PLAY_PREV_STREAM = Dependence.APP_NAME + ".ACTION_PLAY_PREV_STREAM";
    public static final String ACTION_STOP_PLAYBACK = Dependence.APP_NAME + ".ACTION_STOP_PLAYBACK";
    public static final String ACTION_PAUSE_PLAYBACK = Dependence.APP_NAME + ".ACTION_PAUSE_PLAYBACK";
    public static final String ACTION_SEND_STATUS = Dependence.APP_NAME + ".ACTION_SEND_STATUS";
    public static final String ACTION_CHANGE_EQ_PARAM = Dependence.APP_NAME + ".ACTION_CHANGE_EQ_PARAM";
    public static final String ACTION_CHANGE_EQ_ENABLED = Dependence.APP_NAME + ".ACTION_CHANGE_EQ_ENABLED";
    public static final String ACTION_CHANGE_COMPRESSOR_ENABLED = Dependence.APP_NAME + ".ACTION_CHANGE_COMPRESSOR_ENABLED";

    /**
     * Events sent through LocalBroadcastManager to in-app listeners. Each carries the FIELD_
     * extras that its matching send method puts on it.
     */
    public static final String EVENT_START_PLAYBACK = Dependence.APP_NAME + ".EVENT_START_PLAYBACK";
    public static final String EVENT_STOP_PLAYBACK = Dependence.APP_NAME + ".EVENT_STOP_PLAYBACK";
    public static final String EVENT_SONG_INFO = Dependence.APP_NAME + ".EVENT_SONG_INFO";
    public static final String EVENT_STATUS = Dependence.APP_NAME + ".EVENT_STATUS";
    public static final String EVENT_ERROR = Dependence.APP_NAME + ".EVENT_ERROR";
    public static final String EVENT_START_CONNECTING = Dependence.APP_NAME + ".EVENT_START_CONNECTING";
    public static final String EVENT_BUFFERING = Dependence.APP_NAME + ".EVENT_BUFFERING";
    public static final String EVENT_BUFFER_STATUS = Dependence.APP_NAME + ".EVENT_BUFFER_STATUS";

    public static final String FIELD_CHANNEL_ID = "channelId";
    public static final String FIELD_RADIO_TITLE = "radioTitle";
    public static final String FIELD_SONG_INFO = "songInfo";
    public static final String FIELD_PLAYBACK = "playback";
    /**
     * Carries playbackState.ordinal(), so receivers decode it by enum order: STOPPED=0, PLAY=1,
     * DUCKED=2, PAUSED=3, CONNECTING=4. Reordering the enum changes what they read.
     */
    public static final String FIELD_PLAYBACK_STATE = "playbackState";
    public static final String FIELD_STREAM_HANDLE = "streamHandle";
    public static final String FIELD_QUALITY = "quality";

    public static final String FIELD_EQ_LINE = "eqLine";
    public static final String FIELD_EQ_GAIN = "eqGain";
    public static final String FIELD_ENABLED = "enabled";

    public static final String FIELD_BUFFERING_PROGRESS = "buffering";

    /**
     * Player volume factors: 0.1 while another app holds transient focus, and back to 1.0 when
     * focus returns.
     */
    public static final float VOLUME_DUCK = 0.1f;
    public static final float VOLUME_NORMAL = 1.0f;

    // идентификатор который возвращаем в onGetRoot
    private static final String ROOT_ID = "AnimeRadio";

    // значения в audioFocus
    private static final int AUDIO_NO_FOCUS_NO_DUCK = 0;
    private static final int AUDIO_NO_FOCUS_CAN_DUCK = 1;
    private static final int AUDIO_FOCUSED = 2;


    // переподключение
    private static final int RECONNECT_TIMEOUT = 2000;
    /**
     * Retry limits chosen by tryReconnect: 10 retries by default, 40 when pref_keep_try_reconnect
     * is on.
     */
    private static final int MIN_CONNECTION_ATTEMPTS = 10;
    private static final int MAX_CONNECTION_ATTEMPTS = 40;
    /**
     * Static, so the count is shared by every instance in the process and survives a service
     * restart. It is reset to 0 on a successful start and when showStreamError gives up.
     */
    private static int connectionAttempts = 0;

    /**
     * Static monitor that serializes startPlayback and stopPlayer, which are reached both from the
     * main thread and from reconnect Timer threads.
     */
    private final static Object lock = new Object();

    /**
     * Created together with the service on the main thread, so runnables posted here, such as the
     * error Toast, run on the main looper.
     */
    private final Handler handler = new Handler();
    private SharedPreferences prefs;
    private FirebaseAnalytics firebaseAnalytics;
    private PowerManager.WakeLock wakeLock;

    /**
     * Set when a call pauses playback so that onIdle knows to resume. Cleared at the start of
     * every startPlayback.
     */
    private final AtomicBoolean pausedForDial = new AtomicBoolean(false);
    private CallListener callListener;
    private TelephonyManager telephonyManager;

    private RadioPlayer radioPlayer;
    /**
     * May be null when the channel list is not loaded yet or a lookup fails, which is why most
     * send methods check it first.
     */
    private RadioChannel currentChannel = null;
    /**
     * Channel the current connect or reconnect is for. Reconnect timers compare it by reference to
     * drop stale attempts, and a valid stop clears it.
     */
    private RadioChannel connectingChannel = null;
    /**
     * Quality index passed to RadioChannel.getStream. The default, QUALITY_MED, matches the intent
     * and preference defaults.
     */
    private int currentQuality = RadioList.QUALITY_MED;
    /**
     * Last "artist - track" string, sent in status broadcasts, widget updates and session
     * metadata. It starts empty.
     */
    private String lastSongInfo = "";

    /**
     * Holds one of the AUDIO_ constants. Its default 0 equals AUDIO_NO_FOCUS_NO_DUCK, so the first
     * start requests focus.
     */
    private int audioFocus;

    private MediaSessionCompat mediaSession;
    /**
     * Passed to MediaSessionCompat so that media-button broadcasts are routed to
     * MediaButtonIntentReceiver.
     */
    ComponentName mediaButtonReceiver;
    NotificationHelper notificationHelper;

    private AudioManager audioManager;

    private int random = new Random().nextInt(300);

    private long time;

    /**
     * Each entry point sets this before acting, so callbacks and timers arriving later see what
     * was requested. For example, onStartPlayback stops again if the state is already STOPPED.
     */
    PlaybackState playbackState = PlaybackState.STOPPED;

    /**
     * Service-level state. DUCKED means playing at VOLUME_DUCK, and CONNECTING covers both the
     * first connect and reconnect waits.
     */
    public enum PlaybackState {
        STOPPED,
        PLAY,
        DUCKED,
        PAUSED,
        CONNECTING,
    }

    @Override
    @Nullable
    public BrowserRoot onGetRoot(@NonNull String clientPackageName, int clientUid,
                                 @Nullable Bundle rootHints) {
        LogHelper.d(TAG, "onGetRoot");
        // Every client gets the same root. No check is made on the package or uid.
        return new BrowserRoot(ROOT_ID, null);
    }

    @Override
    public void onLoadChildren(@NonNull String parentId,
                               @NonNull Result<List<MediaBrowserCompat.MediaItem>> result) {
        LogHelper.d(TAG, "onLoadChildren");

        // Only ROOT_ID is answered, with the channel list as its children.
        if (parentId.equals(ROOT_ID)) {
            result.sendResult(RadioList.getInstance().getMediaChildren(parentId, getResources()));
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // если получим null, служба не перезапустится
        int returnValue = START_STICKY;
        // An intent without an action is handled the same way as a null intent and is not
        // dispatched.
        if(intent == null || intent.getAction() == null) {
            returnValue = START_NOT_STICKY;
        } else {
            LogHelper.i(TAG, "onStartCommand ", intent.getAction());
            handleMessage(intent.getAction(), intent);
        }
        return returnValue;
    }

    /**
     * Dispatches one command. extras is null when called from the session's skip callbacks, which
     * is fine only because the next/prev branches never read it.
     */
    public void handleMessage(String action, Intent extras) {
        if (action.equals(ACTION_PLAY_STREAM)) {
            // A missing id becomes -1. Whenever getChannel returns null for the id, the command
            // acts as a toggle on what is current instead of choosing a channel.
            int channelId = extras.getIntExtra(FIELD_CHANNEL_ID, -1);
            int quality = extras.getIntExtra(FIELD_QUALITY, RadioList.QUALITY_MED);
            LogHelper.w(TAG, "ACTION_PLAY_STREAM ", channelId, " ", quality);
            RadioChannel newChannel = RadioList.getInstance().getChannel(channelId);
            if (newChannel == null) {

                if(playbackState == PlaybackState.PLAY || playbackState == PlaybackState.CONNECTING) {
                    // канал не задан, а что-то играет - останавливаем
                    stopPlayback();
                } else {
                    // если новый канал не задан и ничего не играет, следующим кликом перезапускаем
                    // последний канал
                    if (currentChannel != null) {
                        resumePlayback();
                    } else {

                        // если обновление виджета пришло раньше загрузки списка каналов,
                        // currentChannel может быть null
                        setCurrentChannel(RadioList.getInstance().getFirstChannel());
                        currentQuality = quality;
                        resumePlayback();
                    }
                }
            } else {

                // Matches on id, playback in PLAY and the same quality. For example, pressing
                // channel 5 at QUALITY_MED while 5 plays at QUALITY_MED stops it, while the same
                // channel at another quality falls to the else branch and restarts with the new
                // quality.
                if (currentChannel != null
                        && currentChannel.id == newChannel.id
                        && playbackState == PlaybackState.PLAY
                        && currentQuality == quality) {
                    // если канал играет, а кнопка play нажата то останавливаем, а следующее нажатие плей начнет его заново
                    stopPlayback();
                    // The channel must be cleared after stopPlayback: sendStopPlay inside it only
                    // broadcasts while currentChannel is set, so clearing first would suppress the
                    // stop event.
                    setCurrentChannel(null);
                } else if (newChannel == currentChannel
                        && newChannel == connectingChannel
                        && playbackState == PlaybackState.CONNECTING) {
                    // если уже подключаемся по этому каналу то прервем, а же нажатие плей начнет его заного
                    stopPlayback();
                    setCurrentChannel(null);
                } else {
                    setCurrentChannel(newChannel);
                    currentQuality = quality;
                    resumePlayback();
                }

            }
        } else if (action.equals(ACTION_PLAY_NEXT_STREAM)) {
            // Starts from id 0 when there is no current channel. If the list returns no channel,
            // playback stops instead, and with currentChannel null no stop event is broadcast.
            setCurrentChannel(RadioList.getInstance().getNextChannel(currentChannel != null ? currentChannel.id : 0));
            if(currentChannel != null) {
                resumePlayback();
            } else {
                stopPlayback();
            }
        } else if (action.equals(ACTION_PLAY_PREV_STREAM)) {
            setCurrentChannel(RadioList.getInstance().getPrevChannel(currentChannel != null ? currentChannel.id : 0));
            if(currentChannel != null) {
                resumePlayback();
            } else {
                stopPlayback();
            }
        } else if (action.equals(ACTION_STOP_PLAYBACK)) {
            stopPlayback();
            stopSelf();
        } else if (action.equals(ACTION_PAUSE_PLAYBACK)) {
            pausePlayback();
        } else if (action.equals(ACTION_SEND_STATUS)) {
            if(currentChannel != null) {
                sendStatus();
            }
            if (playbackState == PlaybackState.PLAY || playbackState == PlaybackState.CONNECTING) {
            } else {
                stopSelf();
            }
        } else if (action.equals(ACTION_AUTOSTART)) {
            // Ignored while playing or connecting. Otherwise it restarts currentChannel, which
            // onCreate restored from preferences.
            if(playbackState == PlaybackState.PLAY
                    || playbackState == PlaybackState.CONNECTING) {
                // do nothing
            } else {
                resumePlayback();
            }
        } else if (action.equals(ACTION_CHANGE_EQ_PARAM)) {
            int line = extras.getIntExtra(FIELD_EQ_LINE, 0);
            float gain = extras.getFloatExtra(FIELD_EQ_GAIN, 0);
            if(radioPlayer != null) {
                radioPlayer.setEQParam(line, gain);
            }
        } else if (action.equals(ACTION_CHANGE_EQ_ENABLED)) {
            if(radioPlayer != null) {
                // One FIELD_ENABLED flag switches both the equalizer and the preamp, matching
                // loadEQ, which drives both from pref_eq_enabled.
                radioPlayer.getEqConfig().setUseEqualizer(extras.getBooleanExtra(FIELD_ENABLED, true));
                radioPlayer.getPreamp().setUsePreamp(extras.getBooleanExtra(FIELD_ENABLED, true));
            }
        } else if (action.equals(ACTION_CHANGE_COMPRESSOR_ENABLED)) {
            if(radioPlayer != null) {
                radioPlayer.getEqConfig().setUseCompressor(extras.getBooleanExtra(FIELD_ENABLED, true));
            }
        }
    }

    private void setCurrentChannel(RadioChannel channel) {
        if(currentChannel != null && channel != null && !currentChannel.logo.equalsIgnoreCase(channel.logo)) {
            // invalidate caches
            invalidateCaches();
        }
        currentChannel = channel;
    }

    private void invalidateCaches() {
    }

    /**
     * Receives RadioPlayer callbacks. A stream start moves the service to PLAY, while errors and
     * stream completion go to stopPlayer(false), the reconnect path.
     */
    RadioPlayerEventListener radioEventsListener = new RadioPlayerEventListener() {
        @Override
        public void onStartConnecting() {
            LogHelper.i(TAG, "onStartConnecting");
            sendStartConnecting();
            // Shows the buffering text in the artist slot with no song. force is false here,
            // unlike the forced call made for song titles.
            showNotification(getString(R.string.buffering), "", false);
        }

        @Override
        public void onMetaInfo(String artist, String track) {
            LogHelper.i(TAG, "onMetaInfo " + artist + " - " + track);
            // History is recorded only while a channel is set. The title is forwarded to listeners
            // either way.
            if (currentChannel != null) RadioList.getInstance().addToHistory(artist, track, currentChannel.id);
            playerReciveSongTitle(artist, track);
        }

        @Override
        public void onError(int errorId) {
            LogHelper.i(TAG, "onError ", errorId);
            // Ignored only in STOPPED. In every other state, PAUSED included, the failure starts a
            // reconnect.
            if(playbackState != PlaybackState.STOPPED) {
                stopPlayer(false);
            }
        }

        @Override
        public void onComplete() {
            LogHelper.i(TAG, "onComplete");
            if(playbackState != PlaybackState.STOPPED) {
                stopPlayer(false);
            }
        }

        @Override
        public void onBuffering(int value) {
            sendBuffering(value);
        }

        @Override
        public void onBufferStatus(int value) {
            // Sent only when pref_show_buffer_bar is on (default false). Unlike sendBuffering, it
            // does not touch the session state.
            if(prefs.getBoolean("pref_show_buffer_bar", false)) {
                Intent intent = new Intent();
                intent.setAction(EVENT_BUFFER_STATUS);
                intent.putExtra(FIELD_BUFFERING_PROGRESS, value);
                LocalBroadcastManager.getInstance(RadioService.this).sendBroadcast(intent);
            }
        }

        @Override
        public void onStartPlayback(int handle) {
            LogHelper.i(TAG, "onStartPlayback");
            // A start reported after the user already stopped (state STOPPED) is stopped again at
            // once instead of being played.
            if (playbackState == PlaybackState.STOPPED) {
                stopPlayback();
            } else {
                // Order matters: EQ is loaded only now that the stream exists, and the channel id
                // is persisted so that loadLastChannel restores it on the next creation.
                // currentChannel must be non-null here.
                playbackState = PlaybackState.PLAY;
                connectionAttempts = 0;
                loadEQ();
                prefs.edit().putInt("channelId", currentChannel.id).apply();
                sendStartPlay(handle);
                postChannelInfo();
            }
        }

        @Override
        public void onStopPlayback() {
            LogHelper.i(TAG, "onStopPlayback");
            sendStopPlay();
        }

        @Override
        public void onInitCompleted() {
            LogHelper.i(TAG, "onInitCompleted");
        }

        @Override
        public void onReleased() {
            LogHelper.i(TAG, "onReleased");
        }
    };

    /**
     * Set true on any wired or Bluetooth connect and reset only in onCreate. An unplug therefore
     * stops playback only if a plug was seen since this service instance was created.
     */
    boolean headsetPlugged = false;
    BroadcastReceiver headsetListener = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (!TextUtils.isEmpty(action)) {
                if (action.equals(Intent.ACTION_HEADSET_PLUG)) {
                    updateHeadSetDeviceInfo(context, intent);
                } else if (action.equals(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED)) {
                    updateBTHeadSetDeviceInfo(context, intent);
                }
            }
        }

        private void updateBTHeadSetDeviceInfo(Context context, Intent intent) {
            // A missing extra gives 0, which equals BluetoothProfile.STATE_DISCONNECTED, so it is
            // handled as a disconnect.
            int state = intent.getIntExtra(BluetoothProfile.EXTRA_STATE, 0);
            switch (state) {
                case BluetoothProfile.STATE_CONNECTED:
                    String name = intent.getStringExtra("name");
                    LogHelper.i(TAG, "headset plugged " + name);
                    headsetPlugged = true;
                    break;
                case BluetoothProfile.STATE_DISCONNECTED:
                    LogHelper.i(TAG, "headset unplugged");
                    if(headsetPlugged && prefs.getBoolean("pref_pause_on_unplug", true)) {
                        // Uses stopPlayback, not pause, so stopPlayer also ends the service.
                        // pref_pause_on_unplug defaults to true.
                        stopPlayback();
                    }
                    break;
            }
        }

        private void updateHeadSetDeviceInfo(Context context, Intent intent) {
            // ACTION_HEADSET_PLUG reports 0 for unplugged and 1 for plugged. A missing extra
            // yields -1 and is ignored.
            int state = intent.getIntExtra("state", -1);
            switch (state) {
                case 0:
                    LogHelper.i(TAG, "headset unplugged");
                    if(headsetPlugged && prefs.getBoolean("pref_pause_on_unplug", true)) {
                        stopPlayback();
                    }
                    break;
                case 1:
                    String name = intent.getStringExtra("name");
                    LogHelper.i(TAG, "headset plugged " + name);
                    headsetPlugged = true;
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();

        LogHelper.d(TAG, "onCreate");

        // Derived from the clock and kept below 10000. For example, 123456789 ms gives 6789.
        int notificationId = (int) (System.currentTimeMillis() % 10000L);
        // Creates the playback notification channel, which the temporary notification needs.
        notificationHelper = new NotificationHelper(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // создаем временную нотификацию чтоб запустить сервис и не получить sake кидок
            // в андроид 8+
            startForeground(notificationId, new Notification.Builder(this, NotificationHelper.PLAYBACK_CHANNEL_ID).build());
        }

        // prefs must be loaded before the headset receiver, loadLastChannel and any player
        // callback, all of which read it.
        prefs = Prefs.getPrefs(this);

        initAnalitycs();

        callListener = new CallListener(this);
        telephonyManager = ((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE));
        // Call-state changes arrive through callListener as onCall, onOffHook and onIdle on this
        // service.
        telephonyManager.listen(callListener, PhoneStateListener.LISTEN_CALL_STATE);

        initMediaSession();

        // отслеживаем подключение наушников
        IntentFilter filter = new IntentFilter(Intent.ACTION_HEADSET_PLUG);
        filter.addAction(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED);
        // Reset before registering, so only plug events received by this instance count.
        headsetPlugged = false;
        registerReceiver(headsetListener, filter);

        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

        initRemoteControls();

        // Restored before sendStatus so the first status broadcast names the saved channel.
        // sendStatus sends nothing if none is found.
        loadLastChannel();

        sendStatus();
    }

    private void checkInstallPackage() {
        if(!FileUtils.verifyInstaller(this)) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    stopPlayback();
                }
            }, 100000 + random * 1000);
        }
    }

    private void initAnalitycs() {
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
    }

    private void checkInstallTime() {
        time = 0;
        time += new AppUtils().checkAppSignature(this) + 1;
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                checkTime();
            }

            private boolean checkTime() {
                if (time != AppUtils.INVALID + 2) {
                    stopPlayback();
                }
                return true;
            }
        }, 100000 + random * 1000);
    }

    /**
     * Acquires at most one lock. Repeated starts and reconnects reuse it until a pause or
     * onDestroy releases it.
     */
    private void acquireWakeLock() {
        if (wakeLock == null) {
            PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
            wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "Power Tag");
            wakeLock.acquire();
            LogHelper.i(TAG, "Acquire wakelock");
        }
    }

    /**
     * The field is nulled even if release throws, so the next acquire creates a fresh lock.
     * Exceptions are printed, not rethrown.
     */
    private void releaseWakeLock() {
        try {
            if (wakeLock != null) {
                wakeLock.release();
            }
            wakeLock = null;
            LogHelper.i(TAG, "Stop wakelock");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void loadLastChannel() {
        // загружаем последний канал
        currentQuality = prefs.getInt("Quality", RadioList.QUALITY_MED);
        if(prefs.getInt("channelId", -1) == -1) {
            setCurrentChannel(RadioList.getInstance().getFirstChannel());
        } else {
            setCurrentChannel(RadioList.getInstance().getChannel(prefs.getInt("channelId", -1)));
        }
    }

    private void initMediaSession() {
        mediaButtonReceiver = new ComponentName(getPackageName(), MediaButtonIntentReceiver.class.getName());

        mediaSession = new MediaSessionCompat(this, "RadioService " + getPackageName(),
                mediaButtonReceiver, null);
        // The callback is attached before the session is activated below, so transport commands
        // are handled as soon as controllers can see the session.
        mediaSession.setCallback(mediaSessionCallback);

        // MEDIA_BUTTON – позволяет использовать mediaButtons
        // TRANSPORT_CONTROLS – позволяет использовать transport controls
        mediaSession.setFlags(MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS |
                MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS);

        // токен сессии для подключения клиентов mediaBrowser
        setSessionToken(mediaSession.getSessionToken());

        // активити, которая открывается из интерфейса медиасессии
        Context context = getApplicationContext();
        Intent intent = new Intent(context, RadioActivity.class);
        // Request code 99 with FLAG_UPDATE_CURRENT reuses the same pending intent slot on every
        // creation and refreshes its extras.
        PendingIntent pi = PendingIntent.getActivity(context, 99 /*request code*/,
                intent, PendingIntent.FLAG_UPDATE_CURRENT);
        mediaSession.setSessionActivity(pi);

        // устанавливаем слоты для андроид авто
        Bundle extras = new Bundle();
        CarHelper.setSlotReservationFlags(extras, true, true, true);
        mediaSession.setExtras(extras);

        // активируем session
        mediaSession.setActive(true);

        // остановлено
        toggleMediaPlaybackState(PlaybackStateCompat.STATE_STOPPED);
    }

    /**
     * Maps session transport controls onto the same paths as intents. stop is treated as pause,
     * which keeps the service running instead of ending it.
     */
    MediaSessionCompat.Callback mediaSessionCallback = new MediaSessionCompat.Callback() {

        @Override
        public void onCommand(String command, Bundle extras, ResultReceiver cb) {
            LogHelper.d(TAG, "media command:", command, "  extras=", extras);
        }

        @Override
        public void onPlayFromMediaId(String mediaId, Bundle extras) {
            LogHelper.d(TAG, "playFromMediaId mediaId:", mediaId, "  extras=", extras);
            // mediaId is parsed as a decimal integer channel id. A non-numeric id throws
            // NumberFormatException.
            setCurrentChannel(RadioList.getInstance().getChannel(Integer.valueOf(mediaId)));
            resumePlayback();
        }

        @Override
        public void onPlay() {
            LogHelper.d(TAG, "media play");
            resumePlayback();
        }

        @Override
        public void onPause() {
            LogHelper.d(TAG, "media pause");
            pausePlayback();
        }

        @Override
        public void onStop() {
            LogHelper.d(TAG, "media stop");
            pausePlayback();
        }

        @Override
        public void onSkipToNext() {
            LogHelper.d(TAG, "media skipToNext");
            // Passing null extras is fine because the next/prev branches of handleMessage never
            // read extras.
            handleMessage(ACTION_PLAY_NEXT_STREAM, null);
        }

        @Override
        public void onSkipToPrevious() {
            LogHelper.d(TAG, "media skipToPrev");
            handleMessage(ACTION_PLAY_PREV_STREAM, null);
        }

        @Override
        public void onPlayFromSearch(String query, Bundle extras) {
            LogHelper.d(TAG, "media playFromSearch  query=", query, " extras=", extras);

            RadioChannel result;
            // User didn't specify a search query, play some generic music
            // выбираем случайный канал
            if (TextUtils.isEmpty(query)) {
                result = RadioList.getInstance().getRandomChannel();
            } else {
                result = RadioList.getInstance().searchForChannel(query);
            }
            if(result != null) {
                // Assigned directly, without setCurrentChannel.
                currentChannel = result;
                resumePlayback();
            } else {
                stopPlayback();
                // Set after stopPlayback, whose sendStopPlay has just published PAUSED, so the
                // error state with its message is what controllers see last.
                toggleMediaPlaybackState(PlaybackStateCompat.STATE_ERROR, 0, getString(R.string.search_error));
            }
        }

    };

    @Override
    public void onDestroy() {
        LogHelper.d(TAG, "onDestroy");
        // Teardown order: the receiver and player first, then the telephony listener, the wake
        // lock and finally the media session, so no later callback reaches a released session.
        unregisterReceiver(headsetListener);
        if(radioPlayer != null) radioPlayer.release();

        try {
            // Setting LISTEN_NONE detaches callListener from telephony. Any exception here is
            // printed so the rest of the teardown still runs.
            if (telephonyManager != null)
                telephonyManager.listen(callListener, PhoneStateListener.LISTEN_NONE);
            callListener = null;
        } catch (Exception e) {
            e.printStackTrace();
        }

        releaseWakeLock();
        // очищаем mediaSession
        mediaSession.setActive(false);
        mediaSession.release();

        // сбрасываем кеш
        invalidateCaches();
        stopRemoteControls();
        super.onDestroy();
    }

    private void initRemoteControls() {
    }

    private void stopRemoteControls() {
    }


    private void sendStatus() {
        if (currentChannel != null) {
            Intent intent = new Intent();
            intent.setAction(EVENT_STATUS);
            intent.putExtra(FIELD_CHANNEL_ID, currentChannel.id);
            intent.putExtra(FIELD_RADIO_TITLE, currentChannel.name);
            intent.putExtra(FIELD_SONG_INFO, lastSongInfo);
            // FIELD_PLAYBACK is true only in PLAY, so DUCKED reports false there while
            // FIELD_PLAYBACK_STATE still gives the exact state.
            intent.putExtra(FIELD_PLAYBACK, playbackState == PlaybackState.PLAY);
            intent.putExtra(FIELD_PLAYBACK_STATE, playbackState.ordinal());
            if(radioPlayer != null) {
                // The stream handle is included only once the player exists.
                intent.putExtra(FIELD_STREAM_HANDLE, radioPlayer.getHandle());
            }

            LocalBroadcastManager.getInstance(this).sendBroadcast(intent);

            sendToWidget();
        }
    }

    /**
     * Broadcasts the start to in-app listeners, then marks the session PLAYING, then refreshes the
     * widget and metadata.
     */
    private void sendStartPlay(int handle) {
        if (currentChannel != null) {
            Intent intent = new Intent();
            intent.setAction(EVENT_START_PLAYBACK);
            intent.putExtra(FIELD_CHANNEL_ID, currentChannel.id);
            intent.putExtra(FIELD_RADIO_TITLE, currentChannel.name);
            intent.putExtra(FIELD_STREAM_HANDLE, handle);

            LocalBroadcastManager.getInstance(this).sendBroadcast(intent);

            //сообщаем системе, что начато воспроизведение
            toggleMediaPlaybackState(PlaybackStateCompat.STATE_PLAYING);

            sendToWidget();
        }
    }

    // индикация загрузчка
    private void sendStartConnecting() {
        if (currentChannel != null) {
            Intent intent = new Intent();
            intent.setAction(EVENT_START_CONNECTING);
            intent.putExtra(FIELD_CHANNEL_ID, currentChannel.id);
            intent.putExtra(FIELD_RADIO_TITLE, currentChannel.name);

            LocalBroadcastManager.getInstance(this).sendBroadcast(intent);

            //сообщаем системе, что начато подключение
            toggleMediaPlaybackState(PlaybackStateCompat.STATE_CONNECTING);

            sendToWidget();
        }
    }

    /**
     * Reports PAUSED to the session for both stop and pause, so controllers keep offering play.
     */
    private void sendStopPlay() {
        if (currentChannel != null) {
            Intent intent = new Intent();
            intent.setAction(EVENT_STOP_PLAYBACK);
            intent.putExtra(FIELD_CHANNEL_ID, currentChannel.id);
            intent.putExtra(FIELD_RADIO_TITLE, currentChannel.name);

            LocalBroadcastManager.getInstance(this).sendBroadcast(intent);

            //сообщаем системе, что воспроизведение остановлено
            toggleMediaPlaybackState(PlaybackStateCompat.STATE_PAUSED);

            sendToWidget();
        }
    }

    /**
     * Requires currentChannel to be non-null, because it reads its id and name without a check;
     * every caller checks first. It sends an explicit broadcast to PlayWidgetProvider and also
     * rebuilds the session metadata.
     */
    private void sendToWidget() {
        LogHelper.i(TAG, "sendToWidget");
        Intent widgetUpdateIntent = new Intent(this, PlayWidgetProvider.class);
        widgetUpdateIntent.setAction(PlayWidgetProvider.ACTION_WIDGET_UPDATE);
        widgetUpdateIntent.putExtra(FIELD_CHANNEL_ID, currentChannel.id);
        widgetUpdateIntent.putExtra(FIELD_RADIO_TITLE, currentChannel.name);
        widgetUpdateIntent.putExtra(FIELD_SONG_INFO, lastSongInfo);
        widgetUpdateIntent.putExtra(FIELD_PLAYBACK_STATE, playbackState.ordinal());
        sendBroadcast(widgetUpdateIntent);

        // update metaData
        initMediaMetaData();
    }
    protected void sendSongName(String songName) {
        // Ignored without a channel or with a null song. Otherwise it stores the string,
        // broadcasts it and updates the widget.
        if (currentChannel != null && songName != null) {
            lastSongInfo = songName;

            Intent intent = new Intent();
            intent.setAction(EVENT_SONG_INFO);
            intent.putExtra(FIELD_SONG_INFO, songName);

            LocalBroadcastManager.getInstance(this).sendBroadcast(intent);

            sendToWidget();
        }
    }

    private void sendBuffering(int percent) {
        if (currentChannel != null) {
            Intent intent = new Intent();
            intent.setAction(EVENT_BUFFERING);
            intent.putExtra(FIELD_BUFFERING_PROGRESS, percent);

            // The percentage is passed to the session as both the position and the buffered
            // position of a BUFFERING state.
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent);

            //сообщаем системе, что идет буферизация с процентом загрузки
            toggleMediaPlaybackState(PlaybackStateCompat.STATE_BUFFERING, percent,
                    null);
        }
    }

    /**
     * The state must be set before stopPlayer, which branches on PAUSED to decide whether to keep
     * the service alive.
     */
    private void pausePlayback() {
        playbackState = PlaybackState.PAUSED;
        stopPlayer(true);
    }

    private void stopPlayback() {
        playbackState = PlaybackState.STOPPED;
        stopPlayer(true);
    }

    /**
     * Setting CONNECTING first lets callbacks and reconnect timers that arrive during the connect
     * recognize it.
     */
    private void resumePlayback() {
        playbackState = PlaybackState.CONNECTING;
        startPlayback();
    }

    /**
     * With validStop true the stop is final: it broadcasts the stop and either keeps the service
     * (PAUSED) or ends it. With false, the stop came from an error or stream end and leads to a
     * reconnect.
     */
    private void stopPlayer(boolean validStop) {
        LogHelper.i(TAG, "stopPlayer ", validStop);

        // Focus is given up before the player stops and is requested again by startPlayback on the
        // next start.
        giveUpAudioFocus();

        synchronized (lock) {
            if (radioPlayer != null) {
                radioPlayer.stop();
            }
            if (validStop) {
                sendStopPlay();
                connectingChannel = null;
                // Pause keeps the service running with a paused notification and releases the wake
                // lock. Any other state calls stopSelf, and onDestroy then releases the wake lock.
                if (playbackState == PlaybackState.PAUSED) {
                    notificationHelper.updatePlayState(false);
                    releaseWakeLock();
                } else {
                    stopSelf();
                }
            } else {
                // переподключение
                tryReconnect(new Random().nextInt(1000) + RECONNECT_TIMEOUT);
            }
        }
    }

    /**
     * Puts the service in CONNECTING, tells listeners, and schedules one more start if attempts
     * remain.
     */
    private void tryReconnect(int checkPeriod) {
        playbackState = PlaybackState.CONNECTING;
        sendStartConnecting();
        connectingChannel = currentChannel;
        // Trace with the default limit of 10: failures 1 to 10 raise connectionAttempts from 0 to
        // 10 and each schedules a retry; the 11th failure finds 10 < 10 false and gives up.
        int attemptsCount = prefs.getBoolean("pref_keep_try_reconnect",false) ?
                MAX_CONNECTION_ATTEMPTS : MIN_CONNECTION_ATTEMPTS;
        if (connectionAttempts < attemptsCount) {
            connectionAttempts ++;
            final RadioChannel reconnectChannel = connectingChannel;
            // Each attempt uses its own Timer. The retry runs on that Timer's thread, which is why
            // startPlayback synchronizes on lock.
            new Timer().schedule(new TimerTask() {
                @Override
                public void run() {
                    // Only retry if nothing changed while waiting. A user stop or pause changes
                    // playbackState, and picking another channel makes connectingChannel differ
                    // from the one this attempt is for, so either one drops this attempt.
                    if (playbackState == PlaybackState.CONNECTING && connectingChannel == reconnectChannel) {
                        resumePlayback();
                    }
                }
            }, checkPeriod);
        } else {
            // Giving up resets the counter and shows the error. The state is still CONNECTING, so
            // stopPlayer(true) ends the service.
            showStreamError();
            stopPlayer(true);
        }
    }

    private void startPlayback() {
        LogHelper.i(TAG, "startPlayer");

        pausedForDial.set(false);

        // The result of the focus request is not checked, so playback starts whether or not focus
        // was granted.
        tryToGetAudioFocus();

        synchronized (lock) {
            try {
                if (radioPlayer == null) {
                    // Created only once and kept until onDestroy, so getBassConfig preferences are
                    // read only at that first start.
                    radioPlayer = new RadioPlayer(this, radioEventsListener, getBassConfig());
                }
                connectingChannel = currentChannel;
                // считываем настройки прокси сервера
                if(!prefs.getBoolean("use_proxy", false)) {
                    radioPlayer.play(prefs.getString("pref_radio_player", "Advanced"), currentChannel.getStream(currentQuality), "");
                } else {
                    radioPlayer.play(prefs.getString("pref_radio_player", "Advanced"), currentChannel.getStream(currentQuality), prefs.getString("proxy_server", ""));
                }
                acquireWakeLock();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Buffer sizes and the stuck timeout come from preferences with defaults 50, 5000 and 10000.
     * They are read only when the player is created.
     */
    private BASSConfig getBassConfig() {
        return new BASSConfig("BASS_CONFIG_KEY_PLACEHOLDER",
                prefs.getInt("pref_audio_dev_buffer_size", 50),
                prefs.getInt("pref_net_buffer_size", 5000),
                44100,
                prefs.getInt("pref_stuck_buffer_timeout", 10000),
                prefs.getBoolean("pref_use_float_point_audio", true));
    }

    // логируем информацию о канале для аналитики firebase
    private void postChannelInfo() {
        // Logged on every successful start, reconnects included, with the channel id as the item
        // id.
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, String.valueOf(currentChannel.id));
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, currentChannel.name);
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "station");
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
    }

    private void loadEQ() {
        for (int line = 0; line < EQConfig.EQ_LINES; line++) {
            radioPlayer.setEQParam(line, prefs.getFloat("pref_eq_param_" + line, 0));
        }
        radioPlayer.getPreamp().updatePreAmp(prefs.getFloat("pref_eq_preamp", 0));
        radioPlayer.getPreamp().setUsePreamp(prefs.getBoolean("pref_eq_enabled", true));
        // -2 - ширина полосы эквалайзера
        radioPlayer.setEQParam(EQConfig.EQ_PARAM_BANDWIDTH, prefs.getFloat("pref_eq_bandwidth", 0));
        // pref_eq_enabled drives both the preamp and the equalizer, matching the single flag used
        // by ACTION_CHANGE_EQ_ENABLED.
        radioPlayer.getEqConfig().setUseEqualizer(prefs.getBoolean("pref_eq_enabled", true));
        radioPlayer.getEqConfig().setUseCompressor(prefs.getBoolean("pref_compressor_enabled", false));
    }

    private void tryToGetAudioFocus() {
        LogHelper.d(TAG, "tryToGetAudioFocus");
        // Skipped when focus is already held, so repeated starts and reconnects do not request it
        // again.
        if (audioFocus != AUDIO_FOCUSED) {
            int result = audioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC,
                    AudioManager.AUDIOFOCUS_GAIN);
            if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                audioFocus = AUDIO_FOCUSED;
            }
        }
    }

    private void giveUpAudioFocus() {
        LogHelper.d(TAG, "giveUpAudioFocus");
        if (audioFocus == AUDIO_FOCUSED) {
            // If abandoning is not granted, audioFocus stays AUDIO_FOCUSED, and the next start
            // skips the request.
            if (audioManager.abandonAudioFocus(this) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                audioFocus = AUDIO_NO_FOCUS_NO_DUCK;
            }
        }
    }


    @Override
    public void onAudioFocusChange(int focusChange) {
        LogHelper.d(TAG, "onAudioFocusChange. focusChange=", focusChange);
        if (focusChange == AudioManager.AUDIOFOCUS_GAIN) {
            // фокус получен: возвращаем нормальную громкость
            audioFocus = AUDIO_FOCUSED;
            radioPlayer.setVolume(VOLUME_NORMAL);
            // Any PAUSED state resumes on gain, whatever caused the pause. A ducked stream returns
            // to PLAY at full volume.
            if (playbackState == PlaybackState.PAUSED) {
                resumePlayback();
            } else if (playbackState == PlaybackState.DUCKED) {
                playbackState = PlaybackState.PLAY;
            }
        } else if (focusChange == AudioManager.AUDIOFOCUS_LOSS ||
                focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT ||
                focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK) {
            // фокус потерян: приглушаем звук или ставим на паузу
            boolean canDuck = focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK ||
                    focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT;

            this.audioFocus = canDuck ? AUDIO_NO_FOCUS_CAN_DUCK : AUDIO_NO_FOCUS_NO_DUCK;
            if(canDuck) {
                playbackState = PlaybackState.DUCKED;
                radioPlayer.setVolume(VOLUME_DUCK);
            } else if(prefs.getBoolean("pref_pause_on_lost_audio_focus", false)) {
                pausePlayback();
            }
        } else {
            LogHelper.e(TAG, "onAudioFocusChange: Ignoring unsupported focusChange: ", focusChange);
        }
    }

    private void showNotification(String artist, String song, boolean force) {
        LogHelper.i(TAG, "showNotification " + force);
        if(currentChannel != null) {
            String radioTitle = currentChannel.name;
            // The logo is loaded synchronously, so the calling thread waits for the image loader
            // before the notification is built.
            Bitmap bitmap = ImageLoader.getInstance().loadImageSync(currentChannel.logo);
            notificationHelper.buildNotification(radioTitle, artist, song, bitmap,
                    true, force);
        }
    }

    private void hideNotification() {
        notificationHelper.killNotification();
    }

    private void showStreamError() {
        // Resets the counter so the next manual start gets the full set of retries. The Toast is
        // posted to the main-thread handler because this runs on a reconnect Timer thread.
        connectionAttempts = 0;
        handler.post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(RadioService.this, R.string.network_error, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public void playerReciveSongTitle(String artist, String track) {
        // "Artist" and "Track" give "Artist - Track"; an empty track gives just "Artist". The
        // notification is forced so that it shows the new title.
        lastSongInfo = artist + (TextUtils.isEmpty(track) ? "" : " - " + track);
        sendSongName(lastSongInfo);
        showNotification(artist, track, true);
    }

    private void initMediaMetaData() {
        LogHelper.i(TAG, "initMediaMetaData");

        MediaMetadataCompat.Builder builder = new MediaMetadataCompat.Builder();
        // The song string goes in the artist slot and the channel name in the title slot. Callers
        // must ensure currentChannel is non-null.
        builder.putText(MediaMetadataCompat.METADATA_KEY_ARTIST, lastSongInfo);
        builder.putText(MediaMetadataCompat.METADATA_KEY_TITLE, currentChannel.name);
        // A duration of -1 marks the stream as having no length.
        builder.putLong(MediaMetadataCompat.METADATA_KEY_DURATION, -1);
        // Album art is attached only when pref_lockscreen_notification is on (default true) and
        // the logo loaded.
        if(prefs.getBoolean("pref_lockscreen_notification", true)) {
            Bitmap image = ImageLoader.getInstance().loadImageSync(currentChannel.logo);
            if (image != null) {
                builder.putBitmap(MediaMetadataCompat.METADATA_KEY_ALBUM_ART, image);
            }
        }
        // обновляем мета-данные только если сессия запушена
        if(mediaSession.isActive()) {
            mediaSession.setMetadata(builder.build());
        }
    }

    // position используется только для состояния буферизации
    private void toggleMediaPlaybackState(int state, long position, String errorMessage) {
        // Builds the session state for each supported code. STOPPED, PAUSED and ERROR offer play;
        // PLAYING, BUFFERING and CONNECTING offer pause; all of them offer previous and next. Any
        // other code publishes nothing.
        PlaybackStateCompat playbackStateCompat = null;
            switch (state) {
                case PlaybackStateCompat.STATE_STOPPED:
                case PlaybackStateCompat.STATE_PAUSED:
                    playbackStateCompat = new PlaybackStateCompat.Builder()
                            .setActions(PlaybackStateCompat.ACTION_PLAY |
                                    PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS |
                                    PlaybackStateCompat.ACTION_SKIP_TO_NEXT)
                            .setState(state, PlaybackStateCompat.PLAYBACK_POSITION_UNKNOWN, 1f)
                            .build();
                    break;
                case PlaybackStateCompat.STATE_PLAYING:
                    playbackStateCompat = new PlaybackStateCompat.Builder()
                            .setActions(PlaybackStateCompat.ACTION_PAUSE |
                                    PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS |
                                    PlaybackStateCompat.ACTION_SKIP_TO_NEXT)
                            .setState(state, PlaybackStateCompat.PLAYBACK_POSITION_UNKNOWN, 1f)
                            .build();
                    break;
                case PlaybackStateCompat.STATE_BUFFERING:
                    playbackStateCompat = new PlaybackStateCompat.Builder()
                            .setActions(PlaybackStateCompat.ACTION_PAUSE |
                                    PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS |
                                    PlaybackStateCompat.ACTION_SKIP_TO_NEXT)
                            .setState(state, position, 1f)
                            .setBufferedPosition(position)
                            .build();
                    break;
                case PlaybackStateCompat.STATE_ERROR:
                    playbackStateCompat = new PlaybackStateCompat.Builder()
                            .setActions(PlaybackStateCompat.ACTION_PLAY |
                                    PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS |
                                    PlaybackStateCompat.ACTION_SKIP_TO_NEXT)
                            .setState(state, PlaybackStateCompat.PLAYBACK_POSITION_UNKNOWN, 1f)
                            .setErrorMessage(errorMessage)
                            .build();
                    break;
                case PlaybackStateCompat.STATE_CONNECTING:
                    playbackStateCompat = new PlaybackStateCompat.Builder()
                            .setActions(PlaybackStateCompat.ACTION_PAUSE |
                                    PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS |
                                    PlaybackStateCompat.ACTION_SKIP_TO_NEXT)
                            .setState(state, PlaybackStateCompat.PLAYBACK_POSITION_UNKNOWN, 1f)
                            .build();
                    break;
                default:
                    break;
            }
        // Published only while the session is active. An IllegalStateException from the session is
        // printed and dropped.
        if(playbackStateCompat != null && mediaSession.isActive()) {
            try {
                mediaSession.setPlaybackState(playbackStateCompat);
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
    }

    private void toggleMediaPlaybackState(int state) {
        // Uses position 0 and no error message, for states that need neither.
        toggleMediaPlaybackState(state, 0, null);
    }

    private void callDetect() {
        // Pauses in PLAY, DUCKED or CONNECTING and marks the pause as call-caused. A stream
        // already paused or stopped is not marked, so onIdle will not start it.
        if (playbackState != PlaybackState.STOPPED && playbackState != PlaybackState.PAUSED) {
            pausedForDial.set(true);
            pausePlayback();
        }
    }

    @Override
    public void onCall() {
        // Ringing and going off-hook both lead to the same pause.
        callDetect();
    }

    @Override
    public void onOffHook() {
        callDetect();
    }

    @Override
    public void onIdle() {
        LogHelper.e(TAG, "onIdle");
        // Resumes only a pause made by callDetect. startPlayback clears the flag, so a later idle
        // event does nothing.
        if (pausedForDial.get()) {
            resumePlayback();
        }
    }
}
