/*
 * Tests playback end to end: stations added through LocalRadioTest point at its local server, a
 * tap on a Stations row starts the service, and deliverServiceIntents passes the started intents
 * on to RadioService. Most tests then wait until the control bar shows the station, a track
 * starting with "Artist", and the Stop button. They check views of the activity, the shadowed
 * notification and widget managers, RadioList history, and the service's private radioPlayer and
 * static connectionAttempts through reflection. Preferences written through Prefs before
 * startActivity choose the buffer, proxy, player type and equalizer values.
 */
package com.garrorel.animeradio;

import android.app.Notification;
import android.app.NotificationManager;
import android.appwidget.AppWidgetManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.garrorel.animeradio.base.R;
import com.garrorel.animeradio.data.GroupItem;
import com.garrorel.animeradio.data.HistoryItem;
import com.garrorel.animeradio.data.RadioChannel;
import com.garrorel.animeradio.data.RadioList;
import com.garrorel.animeradio.service.NotificationHelper;
import com.garrorel.animeradio.service.RadioService;
import com.garrorel.animeradio.widget.PlayWidgetProvider;
import com.garrorel.radio.media.RadioPlayer;
import com.un4seen.bass.BASS;
import com.un4seen.bass.BASS_FX;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubs.net.LocalServer;


import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Playback through the service, on own stations that point at a local radio server. */
@RunWith(RobolectricTestRunner.class)
public class PlaybackTest extends LocalRadioTest {

    private RadioActivity activity;

    @Test
    public void tapOnStationPlaysItWithSongTitlesInControlsNotificationWidgetAndHistory() throws Exception {
        RadioChannel station = addStation("Local FM", "/stream");
        AppWidgetManager widgets = AppWidgetManager.getInstance(app());
        // The widget is created before playback starts, so it exists when the service pushes the
        // station and track to it.
        int widgetId = shadowOf(widgets).createWidget(PlayWidgetProvider.class, R.layout.new_widget);
        startActivity();

        tapStation(station);
        deliverServiceIntents();

        final TextView track = activity.findViewById(R.id.tvTrackTitle);
        // The first title in the server's list is the first one the player reports.
        waitFor(() -> track.getText().toString().equals("Artist One - Song One"));
        assertEquals("Local FM", ((TextView) activity.findViewById(R.id.tvStationTitle)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.btnPlay).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btnStop).getVisibility());
        // The stream request carries Icy-MetaData, which asks the server to send song titles
        // inside the stream.
        assertTrue(server.getLastRequest().contains("Icy-MetaData: 1"));

        // History splits the reported title at " - " into artist and track, and records the
        // station id.
        HistoryItem song = RadioList.getInstance().getHistory().get(0);
        assertEquals("Artist One", song.artist);
        assertEquals("Song One", song.track);
        assertEquals(station.id, song.stationId);

        Notification notification = shadowOf((NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE))
                .getNotification(NotificationHelper.RADIO_NOTIFICATION_ID);
        assertEquals("Local FM", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Artist One - Song One", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        View widget = shadowOf(widgets).getViewFor(widgetId);
        assertEquals("Local FM", ((TextView) widget.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("Artist One - Song One", ((TextView) widget.findViewById(R.id.tvTrack)).getText().toString());
    }

    @Test
    public void controlsStopNextPreviousAndRandom() throws Exception {
        // Stations are added in this order and appear in it in the own-stations group, which next
        // and previous follow.
        addStation("Local A", "/stream/a");
        RadioChannel second = addStation("Local B", "/stream/b");
        addStation("Local C", "/stream/c");
        startActivity();
        tapStation(second);
        deliverServiceIntents();
        waitForPlaying("Local B");

        click(R.id.btnNext);
        waitForPlaying("Local C");
        // The request line's trailing space before the HTTP version matches the path exactly, so a
        // longer path would not match.
        assertTrue(server.getLastRequest().startsWith("GET /stream/c "));

        click(R.id.btnPrev);
        waitForPlaying("Local B");
        click(R.id.btnPrev);
        waitForPlaying("Local A");

        // random picks another station of the list, here narrowed to the local ones by a search
        RadioList.getInstance().setSearchText("local");
        click(R.id.btnRandom);
        // Local A is excluded because random picks another station; the search leaves only B or C.
        waitFor(() -> activity.findViewById(R.id.btnStop).getVisibility() == View.VISIBLE
                && !title().equals("Local A") && trackText().startsWith("Artist"));
        assertTrue(title().equals("Local B") || title().equals("Local C"));

        click(R.id.btnStop);
        // Stop clears the BASS handle before the click returns, so this check needs no wait.
        assertEquals(0, getPlayer().getHandle());
        waitFor(() -> activity.findViewById(R.id.btnPlay).getVisibility() == View.VISIBLE);
    }

    @Test
    public void droppedStreamReconnectsAndPlaysAgain() throws Exception {
        // each connection ends after about a second of 128 kbit/s audio
        server.setDropAfter(20000);
        RadioChannel station = addStation("Local FM", "/stream");
        startActivity();
        tapStation(station);
        deliverServiceIntents();
        waitForPlaying("Local FM");

        // END sync, then the service connects again and the station plays once more
        waitFor(() -> trackText().equals(activity.getString(R.string.connecting_to_stream))
                || trackText().startsWith(activity.getString(R.string.buffering)));
        waitForPlaying("Local FM");
    }

    @Test
    public void stationTappedWhileAnotherStillBuffersStartsOnce() throws Exception {
        // With a stall after 0 bytes this server sends no audio, so its station never leaves
        // buffering.
        LocalServer silent = new LocalServer(0);
        silent.setStallAfter(0);
        RadioChannel slow = addStation("Slow FM", silent, "/stream");
        RadioChannel station = addStation("Local FM", "/stream");
        startActivity();
        final List<Integer> starts = new ArrayList<>();
        // Each start broadcast adds the stream handle it carries, or -1 if it has none.
        LocalBroadcastManager.getInstance(app()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                starts.add(intent.getIntExtra(RadioService.FIELD_STREAM_HANDLE, -1));
            }
        }, new IntentFilter(RadioService.EVENT_START_PLAYBACK));

        tapStation(slow);
        deliverServiceIntents();
        // A nonzero handle means the slow station's stream was opened while it still waits for
        // data.
        waitFor(() -> getPlayer().getHandle() != 0);
        // No deliverServiceIntents here: waitForPlaying delivers the intents while it waits.
        tapStation(station);
        waitForPlaying("Local FM");
        // One more second gives any late second start broadcast time to arrive.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Exactly one start, and it belongs to the handle playing now.
        assertEquals(Arrays.asList(getPlayer().getHandle()), starts);
        silent.close();
    }

    @Test
    public void stationTappedWhileTheLastOneWaitsToReconnectIsLeftToConnect() throws Exception {
        // a small buffer that runs dry after 1.5 s of play, and a quick check for a stuck one
        Prefs.getPrefs(app()).edit().putInt("pref_net_buffer_size", 1000).putInt("pref_stuck_buffer_timeout", 2000).commit();
        // 24000 bytes at 16000 bytes a second is 1.5 s of audio before the server stalls.
        server.setStallAfter(24000);
        RadioChannel station = addStation("Local FM", "/stream");
        LocalServer silent = new LocalServer(0);
        silent.setStallAfter(0);
        RadioChannel slow = addStation("Slow FM", silent, "/stream");
        startActivity();
        tapStation(station);
        deliverServiceIntents();
        waitForPlaying("Local FM");
        // One attempt means the stalled stream was noticed and a reconnect was scheduled.
        waitFor(() -> connectionAttempts() == 1);

        // picked before the reconnect runs (in 2 to 3 s); its first status check comes before its first poll
        final long tapped = System.currentTimeMillis();
        tapStation(slow);
        deliverServiceIntents();
        Thread.sleep(1200);
        // The handle is read after the slow station has had time to open its stream.
        final int handle = getPlayer().getHandle();
        // past the reconnect, and before the silent station's read times out (5 s)
        waitFor(() -> System.currentTimeMillis() > tapped + 3500);
        assertTrue(handle != 0);
        // The same handle and still one attempt show that the reconnect did not replace the newly
        // picked station.
        assertEquals(handle, getPlayer().getHandle());
        assertEquals(1, connectionAttempts());
        silent.close();
    }

    @Test
    public void stationThatCannotConnectEndsWithNetworkErrorAfterTenTries() throws Exception {
        int closedPort = server.getPort();
        // With the server closed, each connection to the port is refused, while the port stays in
        // the station's URL.
        server.close();
        RadioChannel station = addStation("Gone FM", "/stream");
        startActivity();
        long start = System.nanoTime();
        tapStation(station);
        deliverServiceIntents();

        // Sixty seconds is more than ten tries at up to 3 s each, which comes to 30 s.
        waitFor(() -> activity.getString(R.string.network_error).equals(ShadowToast.getTextOfLatestToast()), 60000);
        // ten more tries, each after 2 to 3 seconds
        assertTrue(System.nanoTime() - start > 20 * 1000000000L);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btnPlay).getVisibility());
        assertTrue(station.stream.endsWith(":" + closedPort + "/stream"));
    }

    @Test
    public void proxySettingSendsTheStreamRequestThroughTheProxy() throws Exception {
        Prefs.getPrefs(app()).edit().putBoolean("use_proxy", true)
                .putString("proxy_server", "localhost:" + server.getPort()).commit();
        // The host is never contacted directly: the request goes to the proxy, which is the local
        // server that answers by path.
        RadioList.getInstance().addChannel("Far FM", "http://far.example/stream");
        RadioChannel station = RadioList.getInstance().getChannelByUrl("http://far.example/stream");
        startActivity();
        tapStation(station);
        deliverServiceIntents();

        waitForPlaying("Far FM");
        // The absolute URL in the request line is the form a proxy receives, here with HTTP/1.0.
        assertTrue(server.getLastRequest().startsWith("GET http://far.example/stream HTTP/1.0"));
        assertTrue(server.getLastRequest().contains("User-Agent: "));

        // a proxy without a port fails as an unreachable one does, and the service tries again
        Prefs.getPrefs(app()).edit().putString("proxy_server", "localhost").commit();
        click(R.id.btnStop);
        click(R.id.btnPlay);
        // A count above zero shows that the failed connection led to another try.
        waitFor(() -> connectionAttempts() > 0);
        click(R.id.btnStop);
    }

    @Test
    public void basicPlayerPlaysTheSameStation() throws Exception {
        // The Basic player is chosen before the activity and service start, so the service reads
        // it on its first playback.
        Prefs.getPrefs(app()).edit().putString("pref_radio_player", RadioPlayer.BASIC).commit();
        RadioChannel station = addStation("Local FM", "/stream");
        startActivity();
        tapStation(station);
        deliverServiceIntents();

        // the bar shows the station from its connecting event, and the title as the Advanced player gives it
        waitForPlaying("Local FM");
        assertEquals("Artist One - Song One", trackText());
        // The Basic player opens no BASS stream, so the handle stays 0.
        assertEquals(0, getPlayer().getHandle());
        HistoryItem song = RadioList.getInstance().getHistory().get(0);
        assertEquals("Artist One / Song One", song.artist + " / " + song.track);
    }

    @Test
    public void savedEqualizerValuesReachTheStreamWhenItStarts() throws Exception {
        // Band 3 and the preamp get stored values, and the compressor is turned off before the
        // stream starts.
        Prefs.getPrefs(app()).edit().putFloat("pref_eq_param_3", 0.5f).putFloat("pref_eq_preamp", 0.2f)
                .putBoolean("pref_compressor_enabled", false).commit();
        RadioChannel station = addStation("Local FM", "/stream");
        startActivity();
        tapStation(station);
        deliverServiceIntents();
        waitForPlaying("Local FM");

        BASS_FX.BASS_BFX_PEAKEQ band = new BASS_FX.BASS_BFX_PEAKEQ();
        // lBand chooses which band of the equalizer effect BASS reports, here the one from
        // pref_eq_param_3.
        band.lBand = 3;
        // The effect handles are private fields, read by reflection and then queried from BASS
        // itself.
        assertTrue(BASS.BASS_FXGetParameters((Integer) field(getPlayer().getEqConfig(), "equalizerHandle"), band));
        assertEquals(7.5f, band.fGain, 0.001f);
        BASS_FX.BASS_BFX_VOLUME preamp = new BASS_FX.BASS_BFX_VOLUME();
        assertTrue(BASS.BASS_FXGetParameters((Integer) field(getPlayer().getPreamp(), "volumeHandle"), preamp));
        // The preamp's volume as read back from its BASS effect.
        assertEquals(1.3f, preamp.fVolume, 0.001f);
    }

    private void startActivity() {
        activity = Robolectric.buildActivity(RadioActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        // Intents the activity started while launching reach the service before any tap.
        deliverServiceIntents();
    }

    /** A tap on the station's row in the Stations list (own stations are the first group). */
    private void tapStation(RadioChannel station) {
        ExpandableListView list = activity.findViewById(R.id.listView);
        // Group 0 holds own stations, which addStation adds.
        GroupItem group = (GroupItem) list.getExpandableListAdapter().getGroup(0);
        int child = group.channels.indexOf(station);
        // The group must be expanded, or its children have no flat list position.
        list.expandGroup(0);
        int position = list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(0, child));
        // No row view is passed; the list uses the flat position and the child id.
        list.performItemClick(null, position, list.getExpandableListAdapter().getChildId(0, child));
        shadowOf(getMainLooper()).idle();
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        shadowOf(getMainLooper()).idle();
        // A click can start the service with a new intent, so it is delivered at once.
        deliverServiceIntents();
    }

    private void waitForPlaying(String station) throws Exception {
        waitFor(() -> title().equals(station) && trackText().startsWith("Artist")
                && activity.findViewById(R.id.btnStop).getVisibility() == View.VISIBLE);
    }

    private String title() {
        return ((TextView) activity.findViewById(R.id.tvStationTitle)).getText().toString();
    }

    private String trackText() {
        return ((TextView) activity.findViewById(R.id.tvTrackTitle)).getText().toString();
    }

    /** The service's count of reconnect tries since the last start. */
    private static int connectionAttempts() throws Exception {
        Field attempts = RadioService.class.getDeclaredField("connectionAttempts");
        attempts.setAccessible(true);
        return attempts.getInt(null);
    }

    private RadioPlayer getPlayer() throws Exception {
        // The assertion fails the test early if the service has not built its player yet.
        RadioPlayer player = (RadioPlayer) field(serviceController.get(), "radioPlayer");
        assertNotNull(player);
        return player;
    }
}
