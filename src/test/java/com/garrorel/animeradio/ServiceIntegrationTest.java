/*
 * Drives RadioService through the ways Android reaches it: media session commands, the media
 * browser, the manifest media button receiver, headset and Bluetooth broadcasts, audio focus, call
 * state, the home-screen widget and the notification. A test either builds the service with
 * createService, which also installs a relay so controller commands reach the session, or starts
 * it through playStation and the queued service intents. Playback state is read through the shared
 * controller field. waitForPlaying polls until the session reports playing and the notification
 * shows the station's name with a song text starting with "Artist". Two local stations are added
 * before each test, and the skip tests step between them.
 */
package com.garrorel.animeradio;

import android.app.Notification;
import android.app.NotificationManager;
import android.appwidget.AppWidgetManager;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.os.Process;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaBrowserServiceCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.garrorel.animeradio.base.R;
import com.garrorel.animeradio.data.RadioChannel;
import com.garrorel.animeradio.data.RadioList;
import com.garrorel.animeradio.service.MediaButtonIntentReceiver;
import com.garrorel.animeradio.service.NotificationHelper;
import com.garrorel.animeradio.service.RadioHelper;
import com.garrorel.animeradio.service.RadioService;
import com.garrorel.animeradio.widget.PlayWidgetProvider;
import com.un4seen.bass.BASS;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;


import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** RadioService's integrations with Android, on own stations that point at a local radio server. */
@RunWith(RobolectricTestRunner.class)
public class ServiceIntegrationTest extends LocalRadioTest {

    /**
     * Session controller that state() reads; createService sets it, and state() makes one lazily
     * when a test started the service another way.
     */
    private MediaControllerCompat controller;
    private RadioChannel stationA;
    private RadioChannel stationB;

    /**
     * Runs before each test. The browser test expects Local A as the first child, and the skip
     * tests expect next from A to reach B and previous to return to A.
     */
    @Before
    public void addStations() {
        stationA = addStation("Local A", "/stream/a");
        stationB = addStation("Local B", "/stream/b");
    }

    @Test
    public void mediaSessionPlayPauseStopSkipAndPlayFromMediaId() throws Exception {
        MediaControllerCompat.TransportControls controls = createService().getTransportControls();
        // from Android 8 the service's first foreground notification needs a channel of the app
        String channel = shadowOf(serviceController.get()).getLastForegroundNotification().getChannelId();
        // The channel named by the foreground notification must exist in the NotificationManager;
        // a null here means the notification was posted on an unknown channel.
        assertNotNull(((NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE)).getNotificationChannel(channel));
        // The media id is the station id as a decimal string, the same form the media browser
        // hands out as getMediaId.
        controls.playFromMediaId(String.valueOf(stationA.id), null);
        waitForPlaying("Local A");
        controls.skipToNext();
        waitForPlaying("Local B");
        controls.skipToPrevious();
        waitForPlaying("Local A");

        controls.pause();
        // Session changes come in asynchronously, so each state check polls through waitFor rather
        // than asserting at once.
        waitFor(() -> state() == PlaybackStateCompat.STATE_PAUSED);
        controls.play();
        waitForPlaying("Local A");
        // stop from a controller pauses: the service and its notification stay
        controls.stop();
        waitFor(() -> state() == PlaybackStateCompat.STATE_PAUSED);
        assertFalse(shadowOf(serviceController.get()).isStoppedBySelf());
        assertNotNull(notification());
    }

    @Test
    public void mediaSessionPlayFromSearchByNameRandomOrError() throws Exception {
        MediaControllerCompat.TransportControls controls = createService().getTransportControls();
        // The lowercase query still finds "Local B", so the name match in this test does not
        // depend on case.
        controls.playFromSearch("local b", null);
        waitForPlaying("Local B");

        // an empty query plays a random station of the list, here narrowed to the local ones
        RadioList.getInstance().setSearchText("local");
        // Pausing first moves the state away from PLAYING; without it the wait below could pass on
        // the earlier playback of Local B instead of the random pick.
        controls.pause();
        waitFor(() -> state() == PlaybackStateCompat.STATE_PAUSED);
        controls.playFromSearch("", null);
        // startsWith("Local") accepts either station, because the pick among the narrowed list is
        // random.
        waitFor(() -> state() == PlaybackStateCompat.STATE_PLAYING && notificationTitle().startsWith("Local"));

        controls.playFromSearch("no such station", null);
        // A query that matches nothing ends in STATE_ERROR, carries the search_error text as the
        // error message, and makes the service stop itself.
        waitFor(() -> state() == PlaybackStateCompat.STATE_ERROR);
        assertEquals(app().getString(R.string.search_error), controller.getPlaybackState().getErrorMessage());
        assertTrue(shadowOf(serviceController.get()).isStoppedBySelf());
    }

    @Test
    public void mediaBrowserGivesPlayableStationsWithRoundLogos() throws Exception {
        // The service must exist before connectBrowser, because allowBinding inside it calls
        // onBind on serviceController.get().
        createService();
        List<MediaBrowserCompat.MediaItem> children = new ArrayList<>();
        MediaBrowserCompat browser = connectBrowser();
        // Children arrive through the subscription callback on the main looper, so the idle that
        // follows must run before the list is checked.
        browser.subscribe(browser.getRoot(), new MediaBrowserCompat.SubscriptionCallback() {
            @Override
            public void onChildrenLoaded(String parentId, List<MediaBrowserCompat.MediaItem> items) {
                children.addAll(items);
            }
        });
        shadowOf(getMainLooper()).idle();

        // One media item for each station in RadioList, with none filtered out.
        assertEquals(RadioList.getInstance().getList().size(), children.size());
        MediaBrowserCompat.MediaItem first = children.get(0);
        assertEquals(String.valueOf(stationA.id), first.getMediaId());
        assertEquals("Local A", first.getDescription().getTitle().toString());
        assertTrue(first.isPlayable());
        // the playlist's stations come with their logo made small (96 px to 48)
        Bitmap logo = children.get(children.size() - 1).getDescription().getIconBitmap();
        assertEquals(48, logo.getWidth());
    }

    @Test
    public void mediaButtonsReachTheSessionThroughTheManifestReceiver() throws Exception {
        // the last station of an earlier run
        Prefs.getPrefs(app()).edit().putInt("channelId", stationA.id).commit();
        createService();
        // The media button receiver reaches the service by binding to it, so the bind must resolve
        // to this service before any button is pressed.
        allowBinding();
        pressMediaButton(KeyEvent.KEYCODE_MEDIA_PLAY);
        waitForPlaying("Local A");
        pressMediaButton(KeyEvent.KEYCODE_MEDIA_NEXT);
        waitForPlaying("Local B");
        pressMediaButton(KeyEvent.KEYCODE_MEDIA_PAUSE);
        waitFor(() -> state() == PlaybackStateCompat.STATE_PAUSED);
    }

    @Test
    public void headsetOrBluetoothUnplugStopsPlaybackWhenTheSettingIsOn() throws Exception {
        playStation(stationA);
        // a plain unplug, with no plug seen before, or the setting off leaves playback alone
        app().sendBroadcast(new Intent(Intent.ACTION_HEADSET_PLUG).putExtra("state", 0));
        shadowOf(getMainLooper()).idle();
        // With the setting off, a full plug-then-unplug sequence must still leave the stream
        // playing.
        Prefs.getPrefs(app()).edit().putBoolean("pref_pause_on_unplug", false).commit();
        plug(Intent.ACTION_HEADSET_PLUG, "state", 1, 0);
        assertEquals(PlaybackStateCompat.STATE_PLAYING, state());

        Prefs.getPrefs(app()).edit().putBoolean("pref_pause_on_unplug", true).commit();
        // With the setting on, the same sequence pauses the stream and the service stops itself.
        plug(Intent.ACTION_HEADSET_PLUG, "state", 1, 0);
        assertEquals(PlaybackStateCompat.STATE_PAUSED, state());
        assertTrue(shadowOf(serviceController.get()).isStoppedBySelf());

        // Playback is started again because the unplug above stopped the service.
        playStation(stationA);
        // A Bluetooth headset that connects and then disconnects counts as an unplug, just like
        // the wired one.
        plug(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED, BluetoothProfile.EXTRA_STATE,
                BluetoothProfile.STATE_CONNECTED, BluetoothProfile.STATE_DISCONNECTED);
        assertEquals(PlaybackStateCompat.STATE_PAUSED, state());
    }

    @Test
    public void audioFocusDucksPausesAndResumes() throws Exception {
        playStation(stationA);
        // The listener the service handed to AudioManager when it asked for focus for this
        // playback; calling it pretends that the system changed the focus.
        AudioManager.OnAudioFocusChangeListener focus =
                shadowOf((AudioManager) app().getSystemService(Context.AUDIO_SERVICE)).getLastAudioFocusRequest().listener;

        // A transient loss lowers the output to VOLUME_DUCK and does not pause; a gain puts
        // VOLUME_NORMAL back.
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT);
        assertEquals(RadioService.VOLUME_DUCK, bassVolume(), 0.001f);
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
        assertEquals(RadioService.VOLUME_NORMAL, bassVolume(), 0.001f);
        // playing as before: a status request (the app or widget opening) leaves the service running
        RadioHelper.requestStatus(app(), false);
        deliverServiceIntents();
        assertFalse(shadowOf(serviceController.get()).isStoppedBySelf());
        // a loss pauses only with the setting on
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS);
        assertEquals(PlaybackStateCompat.STATE_PLAYING, state());

        // Only after this setting is turned on does a full focus loss pause the stream.
        Prefs.getPrefs(app()).edit().putBoolean("pref_pause_on_lost_audio_focus", true).commit();
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS);
        assertEquals(PlaybackStateCompat.STATE_PAUSED, state());
        // A focus gain after a pause caused by focus loss starts the same station again.
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
        waitForPlaying("Local A");
    }

    @Test
    public void phoneCallPausesAndIdleAfterItResumes() throws Exception {
        playStation(stationA);
        TelephonyManager telephony = (TelephonyManager) app().getSystemService(Context.TELEPHONY_SERVICE);
        // A ringing call pauses the stream; the idle lets the call-state listener run before the
        // state is read.
        shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_RINGING);
        shadowOf(getMainLooper()).idle();
        assertEquals(PlaybackStateCompat.STATE_PAUSED, state());
        // Going off-hook and then idle marks the end of the call, and only then does playback
        // resume.
        shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_OFFHOOK);
        shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_IDLE);
        waitForPlaying("Local A");
    }

    @Test
    public void openingTheAppResumesTheLastStationWhenResumeOnStartIsOn() throws Exception {
        // Resume on start is on, and Local B is stored as the last station.
        Prefs.getPrefs(app()).edit().putBoolean("pref_resume_on_start", true).putInt("channelId", stationB.id).commit();
        RadioActivity activity = Robolectric.buildActivity(RadioActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        // Delivers the service starts that the activity issued at startup, including the one that
        // resumes the stored station.
        deliverServiceIntents();
        TextView track = activity.findViewById(R.id.tvTrackTitle);
        // The track title starts with "Artist" only once stream metadata has reached the activity.
        waitFor(() -> track.getText().toString().startsWith("Artist"));
        assertEquals("Local B", ((TextView) activity.findViewById(R.id.tvStationTitle)).getText().toString());
    }

    @Test
    public void widgetShowsStatusAndItsButtonsStartTheService() throws Exception {
        playStation(stationA);
        AppWidgetManager widgets = AppWidgetManager.getInstance(app());
        // Registers a widget instance of the provider with the shadow manager, using the layout
        // the provider fills.
        int widgetId = shadowOf(widgets).createWidget(PlayWidgetProvider.class, R.layout.new_widget);
        // the home screen enables the first widget of the provider, which asks for the status
        app().sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_ENABLED)
                .setComponent(new ComponentName(app(), PlayWidgetProvider.class)));
        shadowOf(getMainLooper()).idle();
        // peekNextStartedService leaves the intent in the queue, so deliverServiceIntents below
        // still delivers the status request.
        assertEquals(RadioService.ACTION_SEND_STATUS, shadowOf(app()).peekNextStartedService().getAction());
        deliverServiceIntents();
        // getViewFor gives the view as last updated, so it is read again after each update instead
        // of being kept.
        View widget = shadowOf(widgets).getViewFor(widgetId);
        assertEquals("Local A", ((TextView) widget.findViewById(R.id.tvTitle)).getText().toString());
        assertTrue(((TextView) widget.findViewById(R.id.tvTrack)).getText().toString().startsWith("Artist"));
        // a system update (boot, the periodic one) reaches a new provider, as Android makes one for each
        // broadcast: the widget keeps showing what plays
        new PlayWidgetProvider().onReceive(app(), new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[] {widgetId}));
        shadowOf(getMainLooper()).idle();
        deliverServiceIntents();
        widget = shadowOf(widgets).getViewFor(widgetId);
        assertEquals("Local A", ((TextView) widget.findViewById(R.id.tvTitle)).getText().toString());
        // While the stream plays, the widget shows the pause button.
        assertEquals(View.VISIBLE, widget.findViewById(R.id.btnPause).getVisibility());

        clickWidget(widgets, widgetId, R.id.btnNext);
        waitForPlaying("Local B");
        clickWidget(widgets, widgetId, R.id.btnPrev);
        waitForPlaying("Local A");
        clickWidget(widgets, widgetId, R.id.btnPause);
        // The widget shows the play button again once the pause has reached it.
        waitFor(() -> shadowOf(widgets).getViewFor(widgetId).findViewById(R.id.btnPlay).getVisibility() == View.VISIBLE);
        assertEquals(PlaybackStateCompat.STATE_PAUSED, state());
        clickWidget(widgets, widgetId, R.id.btnPlay);
        waitForPlaying("Local A");
    }

    @Test
    public void notificationShowsStationAndSongAndItsButtonsControlPlayback() throws Exception {
        playStation(stationA);
        // Each notificationView call inflates the current notification again, so every read sees
        // the latest content.
        assertTrue(text(notificationView(), R.id.notification_base_line_two).startsWith("Artist"));
        assertEquals("Local A", text(notificationView(), R.id.notification_base_line_one));

        clickNotification(R.id.notification_base_next);
        waitForPlaying("Local B");
        clickNotification(R.id.notification_base_previous);
        waitForPlaying("Local A");
        // pause keeps the notification, with a play button
        clickNotification(R.id.notification_base_play);
        waitFor(() -> state() == PlaybackStateCompat.STATE_PAUSED);
        assertFalse(shadowOf(serviceController.get()).isStoppedBySelf());
        clickNotification(R.id.notification_base_play);
        waitForPlaying("Local A");

        // close stops: the service ends and Android then removes its notification
        clickNotification(R.id.notification_base_collapse);
        assertTrue(shadowOf(serviceController.get()).isStoppedBySelf());
        // The service is destroyed by hand, and the field is cleared after destroy so it is not
        // used again.
        serviceController.destroy();
        serviceController = null;
        // Once the service is destroyed, the radio notification is gone.
        assertNull(notification());
    }

    /** The service as Android creates it for a client that binds it, with a controller on its session. */
    private MediaControllerCompat createService() throws Exception {
        serviceController = Robolectric.buildService(RadioService.class).create();
        relayControllerCommands();
        controller = new MediaControllerCompat(app(), serviceController.get().getSessionToken());
        return controller;
    }

    /**
     * Android's media session service hands a controller's command to the session's callback binder;
     * Robolectric's session has no such service, so the session token gets this relay.
     */
    private void relayControllerCommands() throws Exception {
        // Private fields are read with the inherited field helper: first the compat session, then
        // its platform session's callback stub.
        MediaSessionCompat compatSession = (MediaSessionCompat) field(serviceController.get(), "mediaSession");
        Object callback = field(compatSession.getMediaSession(), "mCbStub");
        Object token = compatSession.getSessionToken().getToken();
        // The binder the token held before the swap; every call that is not relayed still goes to
        // it.
        Object original = field(token, "mBinder");
        Class<?> type = Class.forName("android.media.session.ISessionController");
        Object relay = Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
            String name = method.getName();
            // Calls with no arguments, or whose first argument is not a String, go to the original
            // binder unchanged.
            if (args == null || !(args[0] instanceof String)) {
                return method.invoke(original, args);
            }
            List<Object> values = new ArrayList<>(Arrays.asList(args));
            // Inserts pid and uid after the first argument, so that [pkg, a, …] becomes [pkg, pid,
            // uid, a, …], the argument order of the callback methods.
            values.addAll(1, Arrays.asList(Process.myPid(), Process.myUid()));
            // For a media button, index 3 now holds the KeyEvent. It is replaced by an
            // ACTION_MEDIA_BUTTON intent that carries the event, because the callback method
            // receives an intent.
            if (name.equals("sendMediaButton")) {
                values.set(3, new Intent(Intent.ACTION_MEDIA_BUTTON).putExtra(Intent.EXTRA_KEY_EVENT, (KeyEvent) args[1]));
                name = "onMediaButtonFromController";
            } else {
                // Every other command keeps its name with "on" in front, for example
                // playFromMediaId becomes onPlayFromMediaId.
                name = "on" + Character.toUpperCase(name.charAt(0)) + name.substring(1);
            }
            for (Method target : callback.getClass().getMethods()) {
                // The target method is matched by name and by parameter count, and the count
                // includes the inserted pid and uid.
                if (target.getName().equals(name) && target.getParameterCount() == values.size()) {
                    target.invoke(callback, values.toArray());
                    // Relayed calls that return boolean report true; all others return null.
                    return method.getReturnType() == boolean.class ? true : null;
                }
            }
            return method.invoke(original, args);
        });
        // Replaces the token's private binder field, so every controller made from this token
        // afterwards talks to the relay.
        Field binder = token.getClass().getDeclaredField("mBinder");
        binder.setAccessible(true);
        binder.set(token, relay);
    }

    private void playStation(RadioChannel station) throws Exception {
        // Starts playback the way app code does, through RadioHelper, which queues a service
        // intent; the value 1 is passed as it stands.
        RadioHelper.playStream(app(), station.id, 1, station.name);
        deliverServiceIntents();
        waitForPlaying(station.name);
    }

    /** Android binds the running service for a media browser client (the car, the media button receiver). */
    private void allowBinding() {
        shadowOf(app()).setComponentNameAndServiceForBindService(new ComponentName(app(), RadioService.class),
                serviceController.get().onBind(new Intent(MediaBrowserServiceCompat.SERVICE_INTERFACE)));
    }

    private MediaBrowserCompat connectBrowser() {
        allowBinding();
        MediaBrowserCompat browser = new MediaBrowserCompat(app(), new ComponentName(app(), RadioService.class),
                new MediaBrowserCompat.ConnectionCallback(), null);
        // The connection completes on the main looper, so the looper is drained before isConnected
        // is checked.
        browser.connect();
        shadowOf(getMainLooper()).idle();
        assertTrue(browser.isConnected());
        return browser;
    }

    private void pressMediaButton(int keyCode) {
        // Sent with an explicit component, so the broadcast reaches the receiver declared in the
        // manifest.
        app().sendBroadcast(new Intent(Intent.ACTION_MEDIA_BUTTON)
                .setComponent(new ComponentName(app(), MediaButtonIntentReceiver.class))
                .putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(KeyEvent.ACTION_DOWN, keyCode)));
        shadowOf(getMainLooper()).idle();
        // The receiver can start the service, so those queued intents are delivered as well.
        deliverServiceIntents();
    }

    /**
     * Sends the plugged state and then the unplugged one before draining the looper. A receiver
     * that ignores an unplug with no plug seen before still sees a real transition.
     */
    private void plug(String action, String extra, int plugged, int unplugged) {
        app().sendBroadcast(new Intent(action).putExtra(extra, plugged));
        app().sendBroadcast(new Intent(action).putExtra(extra, unplugged));
        shadowOf(getMainLooper()).idle();
    }

    private void clickWidget(AppWidgetManager widgets, int widgetId, int button) {
        // A click on the widget view fires the button's pending intent; the looper and the queued
        // service intents are then processed in that order.
        shadowOf(widgets).getViewFor(widgetId).findViewById(button).performClick();
        shadowOf(getMainLooper()).idle();
        deliverServiceIntents();
    }

    private void clickNotification(int button) {
        notificationView().findViewById(button).performClick();
        shadowOf(getMainLooper()).idle();
        deliverServiceIntents();
    }

    private View notificationView() {
        // Inflates the notification's RemoteViews content into a new FrameLayout parent, so the
        // buttons on it can be clicked.
        return notification().contentView.apply(app(), new FrameLayout(app()));
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private Notification notification() {
        // Looks the notification up by the service's notification id; this gives null when none is
        // posted.
        return shadowOf((NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE))
                .getNotification(NotificationHelper.RADIO_NOTIFICATION_ID);
    }

    private String notificationTitle() {
        Notification notification = notification();
        // Gives "" when no notification is posted, so the conditions waitFor polls do not throw
        // before the notification exists.
        return notification == null ? "" : String.valueOf(notification.extras.getCharSequence(Notification.EXTRA_TITLE));
    }

    private int state() throws Exception {
        // Made lazily for tests that started the service through playStation, where createService
        // never set the controller.
        if (controller == null) {
            controller = new MediaControllerCompat(app(), serviceController.get().getSessionToken());
        }
        return controller.getPlaybackState().getState();
    }

    /** The station plays: the session says so and the notification names it with a song. */
    private void waitForPlaying(String station) throws Exception {
        // All three must hold at once; the song text check waits for the stream's metadata, not
        // just for the play state.
        waitFor(() -> state() == PlaybackStateCompat.STATE_PLAYING && notificationTitle().equals(station)
                && String.valueOf(notification().extras.getCharSequence(Notification.EXTRA_TEXT)).startsWith("Artist"));
    }


    /** The output volume the service set on BASS (the stand-in keeps it; BASS_GetVolume is not part of it). */
    private static float bassVolume() throws Exception {
        Field field = BASS.class.getDeclaredField("volume");
        field.setAccessible(true);
        return (Float) field.get(null);
    }

}
