/*
 * Shows a full-screen dock view of the radio player. A RadioEventsListener keeps currentChannel
 * and channelHandle up to date from playback events and, while the fragment is visible, refreshes
 * the title texts, the play/stop buttons, the logo, the blurred background and the spectrum.
 * Button clicks, and swipes or taps on the blurred background, end in playChannel or the static
 * RadioHelper calls. Colours are picked from the Palette of the channel logo. initFragment sets
 * window flags and registers the helper, and releaseFragment undoes both and restores the accent
 * colour, so each call to one must be paired with a call to the other.
 */
package com.garrorel.animeradio.ui.fragments;

import android.app.Fragment;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.graphics.Palette;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.garrorel.animeradio.MyApp;
import com.garrorel.animeradio.Prefs;
import com.garrorel.animeradio.base.R;
import com.garrorel.animeradio.data.RadioChannel;
import com.garrorel.animeradio.data.RadioList;
import com.garrorel.animeradio.service.RadioEventsListener;
import com.garrorel.animeradio.service.RadioHelper;
import com.garrorel.animeradio.views.SpectrumView;
import com.garrorel.base.ui.fragments.BaseFragment;
import com.garrorel.utils.LogHelper;
import com.garrorel.utils.FileUtils;
import com.garrorel.utils.ImageViewUtils;
import com.garrorel.utils.TooltipUtils;
import com.garrorel.utils.ViewUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import it.sephiroth.android.library.tooltip.Tooltip;

public class DockModeFragment extends BaseFragment {

    private static final String TAG = "DockModeFragment";
    private RadioHelper radioHelper;
    /**
     * Marker meaning no logo is shown yet, so the first updateImages call loads the images unless
     * a channel id equals -9999. After that it holds the id whose logo and colours are on screen.
     */
    private int displayChannelId = -9999;
    private RadioChannel currentChannel;
    /**
     * Bundle key under which saveState stores channelHandle for restoreState.
     */
    private static final String STATE_CHANNEL_HANDLE = "outstate:channelHandle";

    /**
     * Fling thresholds checked in GestureListener.onFling: horizontal travel in pixels and
     * horizontal speed in pixels per second. A fling must exceed both.
     */
    private static final int SWIPE_MIN_DISTANCE = 120;
    private static final int SWIPE_THRESHOLD_VELOCITY = 200;

    /**
     * Handle of the playing stream as reported by playback events, passed to
     * spectrumView.setChannel. It stays 0 until an event or a restored state supplies one.
     */
    private int channelHandle = 0;

    @BindView(R.id.btnPlay)
    ImageButton btnPlay;
    @BindView(R.id.btnStop)
    ImageButton btnStop;
    @BindView(R.id.btnNext)
    ImageButton btnNext;
    @BindView(R.id.btnPrev)
    ImageButton btnPrev;
    @BindView(R.id.btnClose)
    ImageButton btnClose;
    @BindView(R.id.btnRandom)
    ImageButton btnRandom;
    @BindView(R.id.btnEQ)
    ImageButton btnEQ;
    @BindView(R.id.tvTrackTitle)
    TextView tvTrackTitle;
    @BindView(R.id.tvStationTitle)
    TextView tvStationTitle;
    @BindView(R.id.ivImage)
    ImageView ivImage;
    @BindView(R.id.ivBlurredImage)
    ImageView ivBlurredImage;
    @BindView(R.id.spectrumView)
    SpectrumView spectrumView;
    @BindView(R.id.controlsLine)
    View controlsLine;

    public DockModeFragment() {
    }

    /**
     * Returns a new instance with no arguments; all state arrives later from radio events.
     */
    public static Fragment getInstance() {
        return new DockModeFragment();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_dock_mode;
    }

    @Override
    protected void initFragment(Bundle savedInstanceState) {

        // Created and registered here and unregistered in releaseFragment, so each initFragment
        // needs one matching releaseFragment.
        radioHelper = new RadioHelper(getActivity(), radioEventsListener);
        radioHelper.register(true);

        bindUI();
        // Keeps the screen on while docked; releaseFragment clears this flag and the translucent
        // status flag again.
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        FirebaseAnalytics.getInstance(getActivity()).setCurrentScreen(getActivity(), "Dock mode", null);
    }

    private void bindUI() {
        hideToolbar();
        hideTabs();
        hideControls();
        // Starts with the accent colour; updateBackground later recolours the buttons from the
        // light swatch of the logo.
        coloriseButtons(this.getResources().getColor(R.color.colorAccent));
        // A TextView marquee only scrolls while the view is selected.
        tvTrackTitle.setSelected(true);
        // Uses the handle restored or left from before; a later playback event replaces it.
        spectrumView.setChannel(channelHandle);
        final GestureDetector gestureDetector = new GestureDetector(getActivity(), new GestureListener());
        // Returning true consumes every event, including ACTION_DOWN, so the detector receives the
        // whole gesture and can report flings and confirmed single taps.
        ivBlurredImage.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                gestureDetector.onTouchEvent(event);
                return true;
            }
        });

        // Posted: the fragment that this one replaces is torn down after this, and its
        // Tooltip.removeAll would take the tooltips with it.
        ivImage.post(new Runnable() {
            @Override
            public void run() {
                // Both tooltips anchor to the logo: the tap hint below it and the swipe hint above
                // it.
                TooltipUtils.showTooltip(getActivity(), 201, ivImage, getString(R.string.tooltip_dock_tap_to_start), Tooltip.Gravity.BOTTOM);
                TooltipUtils.showTooltip(getActivity(), 202, ivImage, getString(R.string.tooltip_dock_swipe), Tooltip.Gravity.TOP);
            }
        });
    }

    /**
     * Sets each of the seven control buttons to its icon tinted with color. It is called with the
     * accent colour on init and release, and with the light swatch colour after a logo is
     * analysed.
     */
    private void coloriseButtons(int color) {
        btnStop.setImageDrawable(ViewUtils.coloriseDrawable(getResources().getDrawable(R.drawable.ic_control_stop), color));
        btnPlay.setImageDrawable(ViewUtils.coloriseDrawable(getResources().getDrawable(R.drawable.ic_control_play), color));
        btnPrev.setImageDrawable(ViewUtils.coloriseDrawable(getResources().getDrawable(R.drawable.ic_control_prev), color));
        btnNext.setImageDrawable(ViewUtils.coloriseDrawable(getResources().getDrawable(R.drawable.ic_control_next), color));
        btnRandom.setImageDrawable(ViewUtils.coloriseDrawable(getResources().getDrawable(R.drawable.ic_control_rnd), color));
        btnEQ.setImageDrawable(ViewUtils.coloriseDrawable(getResources().getDrawable(R.drawable.ic_action_av_equalizer), color));
        btnClose.setImageDrawable(ViewUtils.coloriseDrawable(getResources().getDrawable(R.drawable.ic_action_close), color));
    }

    @OnClick(R.id.btnPlay)
    public void btnPlayClick(View v) {
        playChannel(currentChannel);
    }

    /**
     * With no known channel, the context-only playStream overload is used. Otherwise the channel
     * id and name are sent with RadioList.QUALITY_MED.
     */
    private void playChannel(RadioChannel currentChannel) {
        if (currentChannel != null) {
            RadioHelper.playStream(getActivity(), currentChannel.id, RadioList.QUALITY_MED, currentChannel.name);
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
        // currentChannel may be null here. A null result leaves playback unchanged.
        RadioChannel station = RadioList.getInstance().getRandomChannel(currentChannel);
        if (station != null) {
            playAndScrollStation(station);
        }
    }

    @OnClick(R.id.btnNext)
    public void btnNextClick(View v) {
        RadioChannel station = RadioList.getInstance().getNextChannel(currentChannel);
        if (station != null) {
            playAndScrollStation(station);
        }
    }

    @OnClick(R.id.btnPrev)
    public void btnPrevClick(View v) {
        RadioChannel station = RadioList.getInstance().getPrevChannel(currentChannel);
        if (station != null) {
            playAndScrollStation(station);
        }
    }

    @OnClick(R.id.btnEQ)
    public void btnEQClick(View v) {
        // A missing preference counts as "Advanced", so only an exact "Basic" value blocks the
        // equalizer.
        SharedPreferences preferences = Prefs.getPrefs(getActivity());
        String player = preferences.getString("pref_radio_player", "Advanced");
        if (player.equals("Basic")) {
            Toast.makeText(getActivity(), R.string.advanced_player_error, Toast.LENGTH_SHORT).show();
        } else {
            // Toggles the equalizer: it opens the EQ fragment, or navigates up when that fragment
            // is already showing.
            if (!isFragmentVisible(EQSettingsFragment.class)) {
                showFragment(EQSettingsFragment.getInstance(), true);
            } else {
                navigateUp();
            }
        }
    }

    @OnClick(R.id.btnClose)
    public void btnCloseClick(View v) {
        navigateUp();
    }

    /**
     * Only plays the station; nothing is scrolled here.
     */
    private void playAndScrollStation(RadioChannel station) {
        if (station != null) {
            playChannel(station);
        }
    }

    /**
     * Does nothing while the fragment is not visible. A null or empty stationName keeps the
     * current station title. The track title is rewritten only when its text differs ignoring
     * case, so repeated song info leaves the view alone. A null or empty songName shows the
     * default song text; equalsIgnoreCase(null) is false, so null always reaches that branch.
     */
    private void updateSongName(String stationName, String songName) {
        if (isVisible()) {
            if (!TextUtils.isEmpty(stationName)) {
                tvStationTitle.setText(stationName);
            }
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
     * Needs currentChannel to be set, which every caller does just before the call. The logo load
     * and the colour recomputation run only when the channel id differs from displayChannelId, so
     * repeated events for the same channel do no work.
     */
    private void updateImages() {
        if (displayChannelId != currentChannel.id) {
            displayChannelId = currentChannel.id;
            ImageLoader.getInstance().displayImage(currentChannel.logo, ivImage, MyApp.getContext().defaultDisplayOptions);
            updateBackground();
        }
    }

    private void updateBackground() {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Decodes asset logos at a quarter of their width and height (1/16 of the pixels), which
        // is enough for Palette. The default image of custom channels is decoded without these
        // options.
        options.inSampleSize = 4;
        Bitmap paletteImage = null;
        // Custom channels take their colours from the bundled default image instead of an asset
        // logo.
        if (currentChannel.isCustom) {
            paletteImage = BitmapFactory.decodeResource(getActivity().getResources(), R.drawable.default_image);
        } else {
            paletteImage = FileUtils.loadImageFromAssets(getActivity(), currentChannel.logo, options);
        }
        // If no bitmap loaded, the colours and the blurred background stay as they were.
        if (paletteImage != null) {
            Palette p = Palette.from(paletteImage).generate();
            LogHelper.i(TAG, "LightVibrant" + p.getLightVibrantSwatch());
            LogHelper.i(TAG, "Vibrant" + p.getVibrantSwatch());
            LogHelper.i(TAG, "DarkVibrant" + p.getDarkVibrantSwatch());
            LogHelper.i(TAG, "LightMuted" + p.getLightMutedSwatch());
            LogHelper.i(TAG, "Muted" + p.getMutedSwatch());
            LogHelper.i(TAG, "DarkMuted" + p.getDarkMutedSwatch());

            // The light swatch tints the texts, the spectrum peaks and the buttons. The dark
            // swatch tints the spectrum bars and the line behind the controls. Either may be null
            // and is then skipped.
            Palette.Swatch lightSwatch = getLightSwatch(p);
            if (lightSwatch != null) {
                tvStationTitle.setTextColor(lightSwatch.getRgb());
                tvTrackTitle.setTextColor(lightSwatch.getRgb());
                spectrumView.setPeaksColor(lightSwatch.getRgb());
                coloriseButtons(lightSwatch.getRgb());
            }
            Palette.Swatch darkSwatch = getDarkSwatch(p);
            if (darkSwatch != null) {
                spectrumView.setBarsColor(darkSwatch.getRgb());
                controlsLine.setBackgroundColor(darkSwatch.getRgb());
            }
            // The blurred background is built from the same logo path and is set only when the
            // palette bitmap loaded.
            ivBlurredImage.setImageBitmap(ImageViewUtils.getBlurredImage(getActivity(), currentChannel.logo));
        }
    }

    /**
     * Falls back in the order Muted, Vibrant, DarkMuted, DarkVibrant; for example, a logo with
     * only Vibrant and DarkMuted swatches yields Vibrant. Returns null when none of the four
     * exist.
     */
    private Palette.Swatch getDarkSwatch(Palette p) {
        if (p.getMutedSwatch() != null) {
            return p.getMutedSwatch();
        } else if (p.getVibrantSwatch() != null) {
            return p.getVibrantSwatch();
        } else if (p.getDarkMutedSwatch() != null) {
            return p.getDarkMutedSwatch();
        } else if (p.getDarkVibrantSwatch() != null) {
            return p.getDarkVibrantSwatch();
        } else {
            return null;
        }
    }

    /**
     * Falls back in the order LightVibrant, Vibrant, LightMuted, Muted. A logo with Vibrant but
     * neither LightVibrant nor Muted therefore gets the same Vibrant swatch from both getters.
     * Returns null when none of the four exist.
     */
    private Palette.Swatch getLightSwatch(Palette p) {
        if (p.getLightVibrantSwatch() != null) {
            return p.getLightVibrantSwatch();
        } else if (p.getVibrantSwatch() != null) {
            return p.getVibrantSwatch();
        } else if (p.getLightMutedSwatch() != null) {
            return p.getLightMutedSwatch();
        } else if (p.getMutedSwatch() != null) {
            return p.getMutedSwatch();
        } else {
            return null;
        }
    }

    /**
     * Each callback with a channel id stores that channel even while hidden, so later button
     * presses act on the right channel. Views change only while the fragment is visible.
     */
    RadioEventsListener radioEventsListener = new RadioEventsListener() {
        @Override
        public void onStartConnecting(int channelId, String channelName) {
            currentChannel = RadioList.getInstance().getChannel(channelId);
            if (isVisible()) {
                // Shows the connecting text in place of the song and switches to the stop button
                // before the logo loads.
                updateSongName(currentChannel.name, getString(R.string.connecting_to_stream));
                btnPlay.setVisibility(View.GONE);
                btnStop.setVisibility(View.VISIBLE);
                updateImages();
            }
        }

        @Override
        public void onStartPlayback(int channelId, int handle, String channelName) {
            currentChannel = RadioList.getInstance().getChannel(channelId);
            // Stored even while hidden, so saveState keeps the current stream handle.
            channelHandle = handle;
            if (isVisible()) {
                btnPlay.setVisibility(View.GONE);
                btnStop.setVisibility(View.VISIBLE);
                updateImages();
                spectrumView.setChannel(handle);
            }
        }

        @Override
        public void onStopPlayback(int channelId, String channelName, boolean error) {
            currentChannel = RadioList.getInstance().getChannel(channelId);
            if (isVisible()) {
                btnPlay.setVisibility(View.VISIBLE);
                btnStop.setVisibility(View.GONE);
                // An empty song name makes updateSongName show the default song text.
                updateSongName(channelName, "");

            }
        }

        @Override
        public void onBuffering(int percent) {
            if (isVisible()) {
                // A null station keeps the station title. At 45 percent the track title shows the
                // buffering string followed by " 45%".
                updateSongName(null, getString(R.string.buffering) + " " + percent + "%");
            }
        }

        @Override
        public void onBufferStatus(int percent) {

        }

        @Override
        public void onSongInfo(int channelId, String channelName, String songInfo) {
            if (isVisible()) {
                updateSongName(channelName, songInfo);
            }
        }

        @Override
        public void onLastStatus(boolean isPlaying, int channelId, int channelHandle, String channelName, String songName) {
            currentChannel = RadioList.getInstance().getChannel(channelId);
            // The parameter shadows the field, hence the qualified assignment.
            DockModeFragment.this.channelHandle = channelHandle;
            if (isVisible()) {
                // Takes the station name from RadioList rather than from the channelName argument.
                updateSongName(currentChannel.name, songName);
                if (isPlaying) {
                    btnPlay.setVisibility(View.GONE);
                    btnStop.setVisibility(View.VISIBLE);
                } else {
                    btnPlay.setVisibility(View.VISIBLE);
                    btnStop.setVisibility(View.GONE);
                }
                updateImages();
                spectrumView.setChannel(channelHandle);
            }
        }
    };

    @Override
    protected void releaseFragment() {
        // Stops event delivery before the views are reset. It then restores the accent button
        // colours, clears the window flags and shows the surrounding controls again.
        radioHelper.unregister();
        coloriseButtons(this.getResources().getColor(R.color.colorAccent));
        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        showControls();
        showToolbar();
        // The controls bar ignored the events while it was hidden.
        RadioHelper.requestStatus(getActivity(), false);
    }

    private class GestureListener extends GestureDetector.SimpleOnGestureListener {
        public GestureListener() {
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            // A leftward fling goes to the next station, and a rightward one to the previous. For
            // example, a start at x 500 and an end at 300 gives 200 > 120, and a velocityX of -800
            // has magnitude above 200, so it means next. Only horizontal travel and velocity are
            // checked.
            if (e1.getX() - e2.getX() > SWIPE_MIN_DISTANCE && Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {
                btnNextClick(btnNext);
                return true;
            } else if (e2.getX() - e1.getX() > SWIPE_MIN_DISTANCE && Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {
                btnPrevClick(btnPrev);
                return true;
            }
            return false;
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            // A confirmed single tap, one not part of a double tap, acts like the play button.
            btnPlayClick(btnPlay);
            return true;
        }
    }

    @Override
    protected void saveState(Bundle bundle) {
        // Only the stream handle is saved; the channel and the texts come back from radio events.
        bundle.putInt(STATE_CHANNEL_HANDLE, channelHandle);
    }

    @Override
    protected void restoreState(Bundle bundle) {
        // A missing key yields 0. The spectrum is pointed at the handle at once, so spectrumView
        // must already be bound when this runs.
        channelHandle = bundle.getInt(STATE_CHANNEL_HANDLE);
        spectrumView.setChannel(channelHandle);
    }
}
