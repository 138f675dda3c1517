/*
 * Exercises RadioActivity's menu and panel features: the equalizer with its presets, the settings
 * screen, the sleep timer, the option links and exit, the remove-ads purchase, the banner, the
 * exit interstitial, custom ads and the rate dialog. The helpers start the activity through its
 * full setup and then drain the main looper. Menu items are chosen through the toolbar's menu, and
 * the service commands the activity started are collected by action. Preferences are read through
 * Prefs.getPrefs. Billing and ad work is checked with waitFor, which drains the looper and sleeps
 * between checks for up to ten seconds.
 */
package com.garrorel.animeradio;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.Spinner;

import com.garrorel.ads.CustomAds;
import com.garrorel.animeradio.base.R;
import com.garrorel.animeradio.service.RadioService;
import com.garrorel.animeradio.ui.fragments.PrefsFragment;
import com.google.android.gms.ads.AdListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingsMenuAdsTest {

    /**
     * The same preferences file the app writes, so a value stored here before start() is what the
     * activity reads.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = Prefs.getPrefs(app);

    private static void idle() {
        // Runs everything posted to the main looper so far; most UI steps below call it before
        // asserting.
        shadowOf(getMainLooper()).idle();
    }

    /** Billing answers on Checkout's own threads; they post back to the main looper. */
    private static void waitFor(Callable<Boolean> condition) throws Exception {
        // Ten-second deadline. Each round asserts first, so a condition that never holds fails
        // with "timed out" and does not loop forever.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            // The callbacks that billing threads post run only when the looper is drained, and the
            // sleep gives those threads time to answer.
            idle();
            Thread.sleep(20);
        }
    }

    private RadioActivity start() {
        RadioActivity activity = Robolectric.buildActivity(RadioActivity.class).setup().get();
        idle();
        return activity;
    }

    private static Menu menu(RadioActivity activity) {
        // The menu is taken from the toolbar and not from the options menu, since the items under
        // test live on the toolbar.
        return ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu();
    }

    private static void select(RadioActivity activity, int itemId) {
        // performIdentifierAction runs the item's handler as a tap would.
        menu(activity).performIdentifierAction(itemId, 0);
        idle();
    }

    private static void click(RadioActivity activity, int viewId) {
        activity.findViewById(viewId).performClick();
        idle();
    }

    /** A step to the right on a bar, as the user's key or drag does (fromUser). */
    private static void drag(SeekBar bar) {
        // A key event makes the bar report fromUser as true; a setProgress call would not, and
        // then no preference or service command would follow.
        bar.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
        idle();
    }

    /** The service commands with this action among those started since the last look. */
    private List<Intent> sent(String action) {
        List<Intent> found = new ArrayList<>();
        Intent i;
        while ((i = shadowOf(app).getNextStartedService()) != null) {
            if (action.equals(i.getAction()))
                found.add(i);
        }
        return found;
    }

    private static AlertDialog openSleepDialog(RadioActivity activity) {
        select(activity, R.id.item_sleep);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Checks that the dialog shown is the sleep dialog and not a stale one, such as the
        // what's-new dialog.
        assertEquals(activity.getString(R.string.sleep_dialog_title), shadowOf(dialog).getTitle());
        return dialog;
    }

    @Test
    public void equalizerRestoresSavesLoadsPresetsResetsAndSendsToTheService() {
        // The gain is stored as a float and the bar shows (gain + 1) × 50, so 0.4 restores as 70.
        prefs.edit().putFloat("pref_eq_param_3", 0.4f).apply();
        RadioActivity activity = start();
        select(activity, R.id.item_eq);
        SeekBar band3 = activity.findViewById(R.id.sb250);
        Spinner presets = activity.findViewById(R.id.spEQPresets);
        assertEquals(70, band3.getProgress());

        // next, next: manual -> flat -> acoustic, whose 0.18 on band 0 is saved as 0.36
        click(activity, R.id.btnNextPreset);
        click(activity, R.id.btnNextPreset);
        // Preset index 2 is acoustic, after manual at 0 and flat at 1.
        assertEquals(2, prefs.getInt("pref_selected_eq", -1));
        // Band 0 shows 68, which the same formula gives for the saved 0.36: 68 / 50 − 1 = 0.36.
        assertEquals(68, ((SeekBar) activity.findViewById(R.id.sb32)).getProgress());
        assertEquals(0.36f, prefs.getFloat("pref_eq_param_0", 0), 0.001f);

        // Clears earlier starts so that sent() below sees only the command caused by the drag.
        shadowOf(app).clearStartedServices();
        drag(band3);
        // One key step moves the bar, and the saved gain is progress / 50 − 1, the inverse of the
        // restore formula.
        float gain = band3.getProgress() / 50f - 1f;
        assertEquals(gain, prefs.getFloat("pref_eq_param_3", 0), 0.0001f);
        // The -9 and 9 defaults make a missing extra fail the check instead of matching by chance.
        Intent eq = sent(RadioService.ACTION_CHANGE_EQ_PARAM).get(0);
        assertEquals(3, eq.getIntExtra("eqLine", -9));
        assertEquals(gain, eq.getFloatExtra("eqGain", 9), 0.0001f);
        // Moving a band by hand switches the preset to manual, at index 0, and saves that choice.
        assertEquals(0, presets.getSelectedItemPosition());
        assertEquals(0, prefs.getInt("pref_selected_eq", -1));

        drag((SeekBar) activity.findViewById(R.id.sbPreamp));
        drag((SeekBar) activity.findViewById(R.id.sbBandwidth));
        assertEquals(0.01f, prefs.getFloat("pref_eq_preamp", 0), 0.0001f);
        assertEquals(0.01f, prefs.getFloat("pref_eq_bandwidth", 0), 0.0001f);
        List<Intent> preampAndBandwidth = sent(RadioService.ACTION_CHANGE_EQ_PARAM);
        // Preamp and bandwidth use the same equalizer command, with eqLine -1 and -2 standing for
        // them.
        assertEquals(-1, preampAndBandwidth.get(0).getIntExtra("eqLine", -9));
        assertEquals(-2, preampAndBandwidth.get(1).getIntExtra("eqLine", -9));
        click(activity, R.id.cbCompressor);
        assertTrue(prefs.getBoolean("pref_compressor_enabled", false));
        assertTrue(sent(RadioService.ACTION_CHANGE_COMPRESSOR_ENABLED).get(0).getBooleanExtra("enabled", false));

        // Reset selects flat at index 1, puts each band back to 50 (gain 0) and clears preamp,
        // bandwidth and compressor.
        click(activity, R.id.btnResetEQ);
        assertEquals(1, presets.getSelectedItemPosition());
        assertEquals(50, band3.getProgress());
        assertEquals(0f, prefs.getFloat("pref_eq_param_3", 1), 0f);
        assertEquals(0f, prefs.getFloat("pref_eq_preamp", 1), 0f);
        assertEquals(0f, prefs.getFloat("pref_eq_bandwidth", 1), 0f);
        assertFalse(prefs.getBoolean("pref_compressor_enabled", true));
        // Reset also tells the service that the compressor is off, not only the preferences.
        assertFalse(sent(RadioService.ACTION_CHANGE_COMPRESSOR_ENABLED).get(0).getBooleanExtra("enabled", true));

        click(activity, R.id.cbEqualizer);
        assertFalse(prefs.getBoolean("pref_eq_enabled", true));
        assertFalse(sent(RadioService.ACTION_CHANGE_EQ_ENABLED).get(0).getBooleanExtra("enabled", true));
        // read by the service when it sets up the player; there is no command for it
        click(activity, R.id.cb32bitAudio);
        // The float-audio box starts checked, so one click stores false.
        assertFalse(prefs.getBoolean("pref_use_float_point_audio", true));
    }

    @Test
    public void presetButtonsWrapPastTheEndsAndSkipManual() {
        RadioActivity activity = start();
        select(activity, R.id.item_eq);
        Spinner presets = activity.findViewById(R.id.spEQPresets);
        // The last preset's index, taken from the spinner, so the test holds whatever the number
        // of presets.
        int last = presets.getCount() - 1;

        // Going back from the start wraps around to the last preset.
        click(activity, R.id.btnPrevPreset);
        assertEquals(last, presets.getSelectedItemPosition());
        // Going forward past the last wraps to 1 (flat) and never lands on 0, manual.
        click(activity, R.id.btnNextPreset);
        assertEquals(1, presets.getSelectedItemPosition());
        click(activity, R.id.btnPrevPreset);
        assertEquals(last, presets.getSelectedItemPosition());
        // The preset reached by wrapping is saved like any other choice.
        assertEquals(last, prefs.getInt("pref_selected_eq", -1));
    }

    @Test
    public void settingsAreStoredInTheAnimeRadioFileWithTheCodesDefaults() {
        RadioActivity activity = start();
        select(activity, R.id.item_settings);
        PrefsFragment settings = (PrefsFragment) activity.getFragmentManager()
                .findFragmentByTag(PrefsFragment.class.getName());
        ListView list = settings.getView().findViewById(android.R.id.list);

        // the screen keeps the defaults the code reads with
        Object[][] defaults = {{"pref_resume_on_start", false}, {"pref_pause_on_unplug", true},
                {"pref_pause_on_lost_audio_focus", false}, {"pref_keep_try_reconnect", false},
                {"pref_show_buffer_bar", false}, {"pref_lockscreen_notification", true},
                {"pref_enable_lockscreen_controls", true}, {"pref_sort_by_name", false},
                {"pref_radio_player", "Advanced"}, {"use_proxy", false}, {"proxy_server", ""}};
        for (Object[] d : defaults) {
            assertEquals((String) d[0], d[1], prefs.getAll().get(d[0]));
        }

        // Pause on unplug defaults to true, so one click on its row stores false.
        shadowOf(list).performItemClick(shadowOf(list).findIndexOfItemContainingText(
                activity.getString(R.string.pref_pause_on_unplug)));
        shadowOf(list).performItemClick(shadowOf(list).findIndexOfItemContainingText(
                activity.getString(R.string.pref_radio_player_hint)));
        idle();
        // Item 0 of the player list dialog stores "Basic".
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        idle();
        assertFalse(prefs.getBoolean("pref_pause_on_unplug", true));
        assertEquals("Basic", prefs.getString("pref_radio_player", null));
        // The settings go only to the app's own file; the default shared preferences stay empty.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(activity).getAll().isEmpty());

        // the controls read the player choice: Basic refuses the equalizer
        click(activity, R.id.btnEQ);
        assertEquals(activity.getString(R.string.advanced_player_error), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sleepTimerSetsAnAlarmThatStopsAndClosesAndCanBeCancelled() {
        RadioActivity activity = start();
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));

        shadowOf(openSleepDialog(activity)).clickOnItem(0); // 15 minutes
        idle();
        assertTrue(prefs.getBoolean(Prefs.PREFS_TIMER, false));
        assertEquals(15, prefs.getInt(Prefs.PREFS_LAST_TIMER, 0));
        // Choosing a length sets exactly one alarm and remembers that length.
        assertEquals(1, alarms.getScheduledAlarms().size());

        // The neutral button cancels the timer: the flag goes off and the alarm is removed.
        openSleepDialog(activity).getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        idle();
        assertFalse(prefs.getBoolean(Prefs.PREFS_TIMER, true));
        assertTrue(alarms.getScheduledAlarms().isEmpty());

        shadowOf(openSleepDialog(activity)).clickOnItem(1); // 30 minutes
        idle();
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        // 30 × 60 × 1000 = 1,800,000 ms from now. The 5-second margin covers the time between the
        // click and this line.
        long expected = System.currentTimeMillis() + 30 * 60 * 1000L;
        assertTrue(Math.abs(alarm.getTriggerAtMs() - expected) < 5000);

        // the alarm fires: its intent starts RadioActivity
        alarms.fireAlarm(alarm);
        Intent off = shadowOf(app).getNextStartedActivity();
        // The alarm's intent says "off" and carries its own trigger time, so the activity can tell
        // it apart from a normal start.
        assertEquals("off", off.getStringExtra("message"));
        assertEquals(alarm.getTriggerAtMs(), off.getLongExtra("time", 0));
        // Clears earlier starts, so the list below holds only what the woken activity started.
        shadowOf(app).clearStartedServices();
        // Resume on start is on, so this also checks that it is ignored when the timer closes the
        // app.
        prefs.edit().putBoolean("pref_resume_on_start", true).commit();
        RadioActivity woken = Robolectric.buildActivity(RadioActivity.class, off).setup().get();
        // The woken activity finishes during its own setup.
        assertTrue(woken.isFinishing());
        List<String> actions = new ArrayList<>();
        for (Intent i; (i = shadowOf(app).getNextStartedService()) != null; ) {
            actions.add(i.getAction());
        }
        // playback stops, and "resume on start" doesn't start it again
        assertEquals(1, actions.stream().filter(RadioService.ACTION_STOP_PLAYBACK::equals).count());
        assertFalse(actions.contains(RadioService.ACTION_AUTOSTART));
        assertFalse(prefs.getBoolean(Prefs.PREFS_TIMER, true));

        // the same intent reaching a running activity closes it too
        ActivityController<RadioActivity> running = Robolectric.buildActivity(RadioActivity.class).setup();
        shadowOf(app).clearStartedServices();
        // The intent reaches the running activity through onNewIntent and not through a new start.
        running.newIntent(off);
        assertTrue(running.get().isFinishing());
        assertEquals(RadioService.ACTION_STOP_PLAYBACK, shadowOf(app).getNextStartedService().getAction());
        // The stop is the only service start the intent causes.
        assertNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void optionsMenuExitsShowsWhatsNewAndStartsTheLinks() {
        RadioActivity activity = start();
        // On the first start of this version the what's-new dialog comes up by itself.
        AlertDialog whatsNew = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.new_title), shadowOf(whatsNew).getTitle());
        // a second start of the same version does not show it again
        start();
        assertEquals(whatsNew, ShadowAlertDialog.getLatestAlertDialog());
        select(activity, R.id.item_whats_new);
        AlertDialog again = ShadowAlertDialog.getLatestAlertDialog();
        // Choosing the menu item builds a new dialog and shows it, even though the version has
        // already been seen.
        assertTrue(again != whatsNew && again.isShowing());
        assertEquals(activity.getString(R.string.new_title), shadowOf(again).getTitle());

        select(activity, R.id.item_rate);
        // Each link item starts an activity whose data is the matching URL.
        assertEquals(Uri.parse(Dependence.APP_URL), shadowOf(activity).getNextStartedActivity().getData());
        select(activity, R.id.item_share);
        // Share starts a chooser, and the send intent travels in the chooser's EXTRA_INTENT.
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(Dependence.APP_FULL_URL));
        select(activity, R.id.item_more_apps);
        assertEquals(Dependence.MORE_APPS_URL, shadowOf(activity).getNextStartedActivity().getDataString());
        select(activity, R.id.item_policy);
        assertEquals("http://maker.example/privacy_policy.htm", shadowOf(activity).getNextStartedActivity().getDataString());

        shadowOf(app).clearStartedServices();
        select(activity, R.id.item_exit);
        // Exit sends a single stop command and closes the activity.
        assertEquals(1, sent(RadioService.ACTION_STOP_PLAYBACK).size());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void linksWithoutStoreOrBrowserDoNotCrash() {
        RadioActivity activity = start();
        // With activity checking on, a startActivity call that nothing resolves fails as it would
        // on a device.
        shadowOf(app).checkActivities(true);
        // a browser but no store: rating falls back to the web page, more apps is dropped
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser.example";
        browser.activityInfo.name = "Browser";
        // Only the web page of the app resolves; the store, more-apps, policy and share intents
        // have no handler.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse(Dependence.APP_FULL_URL)), browser);
        select(activity, R.id.item_rate);
        // Rating reaches the web page, the one link with a handler.
        assertEquals(Dependence.APP_FULL_URL, shadowOf(activity).getNextStartedActivity().getDataString());
        select(activity, R.id.item_more_apps);
        select(activity, R.id.item_policy);
        select(activity, R.id.item_share);
        // None of the other items started anything, and none of them closed or crashed the screen.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void removeAdsGoesThroughCheckoutWhichAnswersUnpaidSoAdsStay() throws Exception {
        final RadioActivity activity = start();
        // The purchases inventory loads in the background at start.
        waitFor(() -> activity.purchases != null);
        // The old inventory is kept so that a reload can be seen as a new object.
        final Object before = activity.purchases;
        assertTrue(menu(activity).findItem(R.id.item_donate_ad).isVisible());

        ShadowLog.clear();
        select(activity, R.id.item_donate_ad);
        // onError reloads the inventory
        waitFor(() -> activity.purchases != before && ShadowLog.getLogsForTag("RadioActivity").stream()
                .anyMatch(l -> l.msg.startsWith("purchase error")));
        // The purchase ends unpaid, so the ad stays: the banner is shown and HIDE_BANNER is stored
        // as false.
        assertFalse(activity.purchases.isPurchased("donate_ad"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.adView).getVisibility());
        assertFalse(prefs.getBoolean(Prefs.HIDE_BANNER, true));
        idle();
        assertTrue(menu(activity).findItem(R.id.item_donate_ad).isVisible());

        // AppSetup is shared by all tests, so the finally block sets enableIap back.
        AppSetup.get().enableIap = false;
        try {
            activity.invalidateOptionsMenu();
            idle();
            assertFalse(menu(activity).findItem(R.id.item_donate_ad).isVisible());
        } finally {
            AppSetup.get().enableIap = true;
        }
    }

    @Test
    public void bannerFollowsStoredStateDonatedFlagAndEnableAds() throws Exception {
        // the last known state hides the banner at start, the loaded inventory then shows it
        prefs.edit().putBoolean(Prefs.HIDE_BANNER, true).apply();
        // Only create runs, so the banner can be checked before the inventory has loaded.
        ActivityController<RadioActivity> controller = Robolectric.buildActivity(RadioActivity.class).create();
        final View banner = controller.get().findViewById(R.id.adView);
        // The stored HIDE_BANNER hides the banner at once, before anything has loaded.
        assertEquals(View.GONE, banner.getVisibility());
        final List<Integer> noAd = new ArrayList<>();
        // The listener is set before start, so the first ad load's failure is recorded.
        controller.get().adListener = new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                noAd.add(errorCode);
            }
        };
        controller.start().resume().visible();
        // The loaded inventory shows the banner again and stores false for the next start.
        waitFor(() -> banner.getVisibility() == View.VISIBLE);
        assertFalse(prefs.getBoolean(Prefs.HIDE_BANNER, true));
        // the shown banner asks the ad service for an ad, which has none here
        assertEquals(1, noAd.size());

        // With the donated flag set, a new start hides the banner and stores HIDE_BANNER as true.
        prefs.edit().putBoolean(Prefs.DONATE_ID_AD, true).apply();
        final View donated = start().findViewById(R.id.adView);
        waitFor(() -> prefs.getBoolean(Prefs.HIDE_BANNER, false));
        assertEquals(View.GONE, donated.getVisibility());

        // Both flags are cleared, so in this step only enableAds can hide the banner; the finally
        // block restores it for other tests.
        prefs.edit().putBoolean(Prefs.DONATE_ID_AD, false).putBoolean(Prefs.HIDE_BANNER, false).apply();
        AppSetup.get().enableAds = false;
        try {
            final View off = start().findViewById(R.id.adView);
            waitFor(() -> prefs.getBoolean(Prefs.HIDE_BANNER, false));
            assertEquals(View.GONE, off.getVisibility());
        } finally {
            AppSetup.get().enableAds = true;
        }
    }

    @Test
    public void backAsksForTheExitInterstitialAndStillLeaves() throws Exception {
        final RadioActivity activity = start();
        // The interstitial builder is ready before back is tested.
        waitFor(() -> activity.interstitialBuilder != null);
        // a sub-screen goes back first
        select(activity, R.id.item_settings);
        // With the settings screen open, back only closes that screen.
        activity.onBackPressed();
        idle();
        assertFalse(activity.isFinishing());
        assertNull(activity.getFragmentManager().findFragmentByTag(PrefsFragment.class.getName()));
        // none is shown here, so back leaves
        activity.onBackPressed();
        // No interstitial is shown here, so the second back finishes the activity.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void customAdsRotateTheBannersOfTheAssetConfigAndOpenTheUrlOnTap() {
        RadioActivity activity = start();
        ImageView banner = new ImageView(activity);
        // Reads the banners from the custom_ads.json asset and shows them in the given ImageView.
        CustomAds ads = new CustomAds(activity, "custom_ads.json", banner);
        assertTrue(ads.haveCustomAds());

        ads.show();
        idle();
        // A tap opens the current banner's URL, which is then read from the started activity.
        banner.performClick();
        String first = shadowOf(app).getNextStartedActivity().getDataString();
        // a banner stays its own interval (10 s) or the config's (30 s), then the next one shows
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(30));
        banner.performClick();
        String second = shadowOf(app).getNextStartedActivity().getDataString();
        assertTrue(first.startsWith("http://ads.example/"));
        assertTrue(second.startsWith("http://ads.example/"));
        // The two taps after 30 seconds open different URLs, so the banner has rotated.
        assertFalse(first.equals(second));
        assertEquals(View.VISIBLE, banner.getVisibility());

        // hidden (as when its screen goes), the rotation stops
        ads.hide();
        // 15 seconds is past the 10-second banner interval, yet the URL stays the same after hide.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(15));
        banner.performClick();
        assertEquals(second, shadowOf(app).getNextStartedActivity().getDataString());
    }

    @Test
    public void rateDialogComesAtTheFifteenthLaunch() {
        String ask = app.getString(R.string.rating_ask);
        // Launches 1 to 14 each run a full lifecycle. The newest dialog may be another one, such
        // as what's new, so only a rating dialog fails the check.
        for (int launch = 1; launch < 15; launch++) {
            Robolectric.buildActivity(RadioActivity.class).setup().pause().stop().destroy();
            idle();
            AlertDialog latest = ShadowAlertDialog.getLatestAlertDialog();
            assertFalse(latest != null && ask.equals(shadowOf(latest).getTitle()));
        }
        // The fifteenth launch brings up the rating dialog.
        start();
        assertEquals(ask, shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
    }
}
