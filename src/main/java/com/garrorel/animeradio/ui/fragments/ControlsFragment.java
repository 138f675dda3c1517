/*
 * Drives the radio playback control bar: it tints and binds the control buttons, shows the station
 * and track text, and toggles a buffer progress bar from a preference. Button clicks go to static
 * RadioHelper calls, and prev, next and random pick a channel from RadioList relative to
 * currentChannel. Playback state flows back through radioEventsListener, whose callbacks update
 * currentChannel and then change views only while the fragment is visible. initFragment must
 * register the RadioHelper and the preference listener, and releaseFragment unregisters both.
 */
package com.garrorel.animeradio.ui.fragments;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.garrorel.animeradio.Prefs;
import com.garrorel.animeradio.RadioActivity;
import com.garrorel.animeradio.base.R;
import com.garrorel.animeradio.data.RadioChannel;
import com.garrorel.animeradio.data.RadioList;
import com.garrorel.animeradio.service.RadioEventsListener;
import com.garrorel.animeradio.service.RadioHelper;
import com.garrorel.base.ui.fragments.BaseFragment;
import com.garrorel.utils.ImageViewUtils;
import com.garrorel.utils.TooltipUtils;
import com.garrorel.utils.ViewUtils;

import it.sephiroth.android.library.tooltip.Tooltip;

public class ControlsFragment extends BaseFragment implements SharedPreferences.OnSharedPreferenceChangeListener {

    @BindView(R.id.btnStop) ImageButton btnStop;
    @BindView(R.id.btnPlay) ImageButton btnPlay;
    @BindView(R.id.btnPrev) ImageButton btnPrev;
    @BindView(R.id.btnNext) ImageButton btnNext;
    @BindView(R.id.btnRandom) ImageButton btnRandom;
    @BindView(R.id.btnEQ) ImageButton btnEQ;
    @BindView(R.id.tvTrackTitle) TextView tvTrackTitle;
    @BindView(R.id.tvStationTitle) TextView tvStationTitle;
    @BindView(R.id.ivFAB) ImageView ivFAB;
    @BindView(R.id.textsView) View textsView;
    @BindView(R.id.pbBuffer) ProgressBar pbBuffer;

    /**
     * Created in initFragment with radioEventsListener attached, and unregistered in
     * releaseFragment.
     */
    private RadioHelper radioHelper;
    /**
     * The channel named by the latest start, connect, stop or last-status event. It stays null
     * until one arrives; playChannel then falls back to the parameterless playStream, and
     * RadioList receives null as the reference for prev, next and random.
     */
    private RadioChannel currentChannel;

    @Override
    protected void initFragment(Bundle savedInstanceState) {
        // The helper is built and registered before bindUI, so events can arrive early; each
        // callback checks isVisible before it touches any view.
        radioHelper = new RadioHelper(getActivity(), radioEventsListener);
        radioHelper.register(true);
        bindUI();
        Prefs.getPrefs(getActivity()).registerOnSharedPreferenceChangeListener(this);
    }

    private void bindUI() {
        // This one accent color tints every control icon in coloriseButtons.
        int iconColor = getResources().getColor(R.color.colorAccent);
        coloriseButtons(iconColor);
        updateBufferBarStatus();
        // A TextView set to marquee ellipsizing only scrolls while it is selected, so long song
        // titles need this.
        tvTrackTitle.setSelected(true);
        TooltipUtils.showTooltip(getActivity(), 100, ivFAB, getString(R.string.tooltip_dock), Tooltip.Gravity.TOP);
        TooltipUtils.showTooltip(getActivity(), 101, btnEQ, getString(R.string.tooltip_eq), Tooltip.Gravity.TOP);
    }

    private void coloriseButtons(int iconColor) {
        btnStop.setImageDrawable(ViewUtils.coloriseDrawable(getResources().getDrawable(R.drawable.ic_control_stop), iconColor));
        btnPlay.setImageDrawable(ViewUtils.coloriseDrawable(getResources().getDrawable(R.drawable.ic_control_play), iconColor));
        btnPrev.setImageDrawable(ViewUtils.coloriseDrawable(getResources().getDrawable(R.drawable.ic_control_prev), iconColor));
        btnNext.setImageDrawable(ViewUtils.coloriseDrawable(getResources().getDrawable(R.drawable.ic_control_next), iconColor));
        btnRandom.setImageDrawable(ViewUtils.coloriseDrawable(getResources().getDrawable(R.drawable.ic_control_rnd), iconColor));
        btnEQ.setImageDrawable(ViewUtils.coloriseDrawable(getResources().getDrawable(R.drawable.ic_action_av_equalizer), iconColor));
        ViewUtils.coloriseDrawable(getResources().getDrawable(R.drawable.ic_action_dock), iconColor);
    }

    private void updateBufferBarStatus() {
        SharedPreferences prefs = Prefs.getPrefs(getActivity());
        // The bar stays hidden when the preference has never been set. GONE also removes it from
        // the layout, not just from view.
        if (prefs.getBoolean("pref_show_buffer_bar", false)) {
            pbBuffer.setVisibility(View.VISIBLE);
        } else {
            pbBuffer.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.textsView)
    public void onTextsClick() {
        // The history is checked before getLastHistoryItem is called, so a tap with no history
        // does nothing.
        if (RadioList.getInstance().getHistory().size() > 0) {
            HistoryFragment.showHistoryItemMenu(getActivity(), RadioList.getInstance().getLastHistoryItem());
        }
    }

    @OnClick(R.id.btnPlay)
    public void btnPlayClick(View v) {
        playChannel(currentChannel);
    }

    private void playChannel(RadioChannel channel) {
        // A known channel always plays at RadioList.QUALITY_MED. With no channel, RadioHelper
        // picks what to play.
        if (channel != null) {
            RadioHelper.playStream(getActivity(), channel.id, RadioList.QUALITY_MED, channel.name);
        } else {
            RadioHelper.playStream(getActivity());
        }
    }

    @OnClick(R.id.btnStop)
    public void btnStopClick(View v) {
        RadioHelper.stopPlayback(getActivity());
    }

    @OnClick(R.id.btnRandom)
    public void onBtnRandomClick(View v) {
        // A null result means RadioList offers no station, and the tap is ignored. The same holds
        // for next and prev below.
        RadioChannel randomStation = RadioList.getInstance().getRandomChannel(currentChannel);
        if (randomStation != null) {
            playAndScrollStation(randomStation);
        }
    }

    @OnClick(R.id.btnNext)
    public void btnNextClick(View v) {
        RadioChannel nextStation = RadioList.getInstance().getNextChannel(currentChannel);
        if (nextStation != null) {
            playAndScrollStation(nextStation);
        }
    }

    @OnClick(R.id.btnPrev)
    public void btnPrevClick(View v) {
        RadioChannel prevStation = RadioList.getInstance().getPrevChannel(currentChannel);
        if (prevStation != null) {
            playAndScrollStation(prevStation);
        }
    }

    @OnClick(R.id.btnEQ)
    public void btnEQClick(View v) {
        // The tap is counted before the player-type check, so the counter runs even when the Basic
        // player blocks the equalizer.
        checkClicks();
        SharedPreferences prefs = Prefs.getPrefs(getActivity());
        // An unset preference counts as "Advanced". Only the exact string "Basic" shows the error
        // toast.
        String playerType = prefs.getString("pref_radio_player", "Advanced");
        if (playerType.equals("Basic")) {
            Toast.makeText(getActivity(), R.string.advanced_player_error, Toast.LENGTH_SHORT).show();
        } else {
            // The button toggles the panel: a tap while EQSettingsFragment is showing navigates
            // back instead of stacking another one.
            if (!isFragmentVisible(EQSettingsFragment.class)) {
                showFragment(EQSettingsFragment.getInstance(), true);
            } else {
                navigateUp();
            }
        }
    }

    private void showAds() {
        // An ad is shown only if one has already loaded, and the next one is requested at once so
        // a later FAB tap can show it.
        if (getBaseActivity().getInterstitialAd().isLoaded()) {
            getBaseActivity().getInterstitialAd().show();
            getBaseActivity().requestNewInterstitial();
        }
    }

    private RadioActivity getBaseActivity() {
        // This cast throws ClassCastException unless the host activity is a RadioActivity.
        return (RadioActivity)getActivity();
    }

    private int eqClicks = 0;
    private long eqClicksTime = 0;
    // Ten rapid taps on the EQ button set the "donate_ad" flag
    private void checkClicks() {
        // A tap 500 ms or more after the last one resets the count to 0, and each quicker tap adds
        // 1. In one fast run the taps count 0, 1, …, 10, so the flag is written on the eleventh
        // tap. Taps after that pass 10 and do not write it again.
        if (System.currentTimeMillis() - eqClicksTime < 500) {
            eqClicks++;
        } else {
            eqClicks = 0;
        }
        eqClicksTime = System.currentTimeMillis();
        if (eqClicks == 10) {
            Prefs.getPrefs(getActivity()).edit().putBoolean("donate_ad", true).apply();
            Toast.makeText(getActivity(), "Now restart app", Toast.LENGTH_SHORT).show();
        }
    }

    @OnClick(R.id.ivFAB)
    public void onFabClick() {
        showFragment(DockModeFragment.getInstance(), true);
        showAds();
    }

    private void playAndScrollStation(RadioChannel channel) {
        if (channel != null) {
            playChannel(channel);
        }
    }

    private void updateSongName(String stationName, String songName) {
        // Views may be unbound when the fragment is not visible, so nothing is written then.
        if (isVisible()) {
            // A null or empty station name keeps the station text already shown. onBuffering
            // relies on this.
            if (!TextUtils.isEmpty(stationName)) {
                tvStationTitle.setText(stationName);
            }
            // The text is only set when it differs, ignoring case. A null or empty songName always
            // shows the default_song text: null never equals the current text, and
            // TextUtils.isEmpty treats null as empty.
            if (!tvTrackTitle.getText().toString().equalsIgnoreCase(songName)) {
                if (!TextUtils.isEmpty(songName)) {
                    tvTrackTitle.setText(songName);
                } else {
                    tvTrackTitle.setText(getString(R.string.default_song));
                }
            }
        }
    }

    /**
     * Each callback stores channel state before checking isVisible, so currentChannel stays
     * current while the views are hidden.
     */
    RadioEventsListener radioEventsListener = new RadioEventsListener() {
        @Override
        public void onStartPlayback(int id, int handle, String name) {
            currentChannel = RadioList.getInstance().getChannel(id);
            if (isVisible()) {
                btnPlay.setVisibility(View.GONE);
                btnStop.setVisibility(View.VISIBLE);
                // The logo update differs between the states only in its last flag, which is true
                // only when playback has started.
                ImageViewUtils.updateImageView(ivFAB, currentChannel.logo, currentChannel.id, true);
            }
        }

        @Override
        public void onStartConnecting(int id, String stationName) {
            currentChannel = RadioList.getInstance().getChannel(id);
            if (isVisible()) {
                // While connecting, the track slot shows the connecting message in place of a song
                // title.
                updateSongName(currentChannel.name, getString(R.string.connecting_to_stream));
                btnPlay.setVisibility(View.GONE);
                btnStop.setVisibility(View.VISIBLE);
                ImageViewUtils.updateImageView(ivFAB, currentChannel.logo, currentChannel.id, false);
            }
        }

        @Override
        public void onStopPlayback(int id, String stationName, boolean error) {
            currentChannel = RadioList.getInstance().getChannel(id);
            if (isVisible()) {
                btnPlay.setVisibility(View.VISIBLE);
                btnStop.setVisibility(View.GONE);
                // The station name goes into the station slot and "" into the track slot, so a
                // stopped player shows the default song text.
                updateSongName(stationName, "");
                ImageViewUtils.updateImageView(ivFAB, currentChannel.logo, currentChannel.id, false);
            }
        }

        @Override
        public void onSongInfo(int id, String stationName, String songTitle) {
            if (isVisible()) {
                updateSongName(stationName, songTitle);
            }
        }

        @Override
        public void onLastStatus(boolean playback, int id, int handle, String name, String songTitle) {
            // Restores the whole control state, playing or stopped, in one call. Its playback flag
            // picks which button is shown and the logo flag.
            currentChannel = RadioList.getInstance().getChannel(id);
            if (isVisible()) {
                updateSongName(currentChannel.name, songTitle);
                if (playback) {
                    btnPlay.setVisibility(View.GONE);
                    btnStop.setVisibility(View.VISIBLE);
                    ImageViewUtils.updateImageView(ivFAB, currentChannel.logo, currentChannel.id, true);
                } else {
                    btnPlay.setVisibility(View.VISIBLE);
                    btnStop.setVisibility(View.GONE);
                    ImageViewUtils.updateImageView(ivFAB, currentChannel.logo, currentChannel.id, false);
                }
            }
        }

        @Override
        public void onBuffering(int progress) {
            if (isVisible()) {
                // A null station keeps the current station text. For progress 40 the track line
                // reads the buffering string, then " 40%".
                updateSongName(null, getString(R.string.buffering) + " " + progress + "%");
            }
        }

        @Override
        public void onBufferStatus(int progress) {
            if (isVisible()) {
                // The progress value is updated even when the bar is GONE, so it is current when
                // the preference shows it again.
                pbBuffer.setProgress(progress);
            }
        }
    };

    @Override
    protected void releaseFragment() {
        radioHelper.unregister();
        Prefs.getPrefs(getActivity()).unregisterOnSharedPreferenceChangeListener(this);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_controls;
    }

    /**
     * No state is saved. The controls are rebuilt from RadioHelper events such as onLastStatus.
     */
    @Override
    protected void saveState(Bundle outState) {

    }

    @Override
    protected void restoreState(Bundle savedState) {

    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Only the buffer-bar key, compared ignoring case, triggers a refresh. Other preference
        // changes are ignored.
        if (key.equalsIgnoreCase("pref_show_buffer_bar")) {
            updateBufferBarStatus();
        }
    }
}
