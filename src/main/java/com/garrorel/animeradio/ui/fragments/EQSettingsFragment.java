/*
 * Shows and edits the audio equalizer settings: ten band sliders, preamp and bandwidth sliders,
 * switches for equalizer, compressor and 32-bit float audio, and a spinner of named presets. Each
 * control change is written to the shared preferences file and, except for the 32-bit switch, also
 * sent to the playback service through RadioHelper's static calls. On start, stored values are
 * loaded into the sliders before their listeners are attached, and the preset spinner is filled
 * last. A RadioHelper registration receives playback events and keeps the current channel handle,
 * which the spectrum view draws and which is carried across saved state.
 */
package com.garrorel.animeradio.ui.fragments;

import android.app.Fragment;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.OnItemSelected;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.garrorel.animeradio.Prefs;
import com.garrorel.animeradio.base.R;
import com.garrorel.animeradio.data.EQPreset;
import com.garrorel.animeradio.service.RadioEventsListener;
import com.garrorel.animeradio.service.RadioHelper;
import com.garrorel.animeradio.views.SpectrumView;
import com.garrorel.base.ui.fragments.BaseFragment;
import com.garrorel.basslib.player.config.EQConfig;

import java.util.ArrayList;
import java.util.List;

public class EQSettingsFragment extends BaseFragment {

    @BindView(R.id.cbEqualizer) Switch cbEqualizer;
    @BindView(R.id.cbCompressor) Switch cbCompressor;
    @BindView(R.id.cb32bitAudio) Switch cb32bitAudio;

    @BindView(R.id.spEQPresets) Spinner spEQPresets;

    /**
     * Band sliders in list order from the lowest band to the highest; loadEQ addresses them by
     * list index, while the change listener reads the band number from each slider's tag.
     */
    @BindViews({R.id.sb32, R.id.sb64, R.id.sb125, R.id.sb250, R.id.sb500,
                R.id.sb1000, R.id.sb2000, R.id.sb4000, R.id.sb8000, R.id.sb16000})
    List<SeekBar> sbEqualizer;

    @BindView(R.id.sbPreamp) SeekBar sbPreamp;
    @BindView(R.id.sbBandwidth) SeekBar sbBandwidth;

    @BindView(R.id.spectrumView) SpectrumView spectrumView;

    /**
     * Set in initFragment; every handler below reads or writes it, so they depend on that call
     * having run first.
     */
    SharedPreferences prefs;

    /**
     * Index 0 is the manual entry and index 1 is flat; the reset button and the previous/next
     * buttons rely on those positions.
     */
    ArrayList<EQPreset> presets = new ArrayList<>();

    private RadioHelper radioHelper;
    /**
     * Channel the spectrum view draws; 0 until a playback event or restored state supplies one.
     */
    private int channelHandle = 0;

    private static final String STATE_CHANNEL_HANDLE = "outstate:channelHandle";

    /**
     * Creates the fragment with an empty argument bundle.
     */
    public static Fragment getInstance() {
        EQSettingsFragment fragment = new EQSettingsFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initFragment(Bundle savedInstanceState) {
        setTitle(R.string.equalizer);

        prefs = getActivity().getSharedPreferences(Prefs.PREFS_NAME, Context.MODE_PRIVATE);
        // registering radio events listener
        radioHelper = new RadioHelper(getActivity(), radioEventsListener);
        // Paired with unregister in releaseFragment; the listener updates channelHandle on
        // playback start and on last-status events.
        radioHelper.register(true);

        // Runs after prefs is set, since bindUI reads every stored value from it.
        bindUI();

        // send tracking data to analytics
        FirebaseAnalytics.getInstance(getActivity()).setCurrentScreen(getActivity(), "EQ settings", null);
    }

    /**
     * Bind UI state to components
     */
    private void bindUI() {
        showControls();
        showToolbar();
        hideTabs();

        // Band positions are loaded before any listener is attached, so restoring them neither
        // rewrites the preferences nor notifies the service.
        loadEQ();
        ButterKnife.apply(sbEqualizer, new ButterKnife.Action<SeekBar>() {
            @Override
            public void apply(@NonNull SeekBar view, int index) {
                view.setOnSeekBarChangeListener(eqChangeListener);
            }
        });

        // Defaults apply when a key was never saved: equalizer on, compressor off, 32-bit audio
        // on.
        cbEqualizer.setChecked(prefs.getBoolean("pref_eq_enabled", true));
        cbCompressor.setChecked(prefs.getBoolean("pref_compressor_enabled", false));
        cb32bitAudio.setChecked(prefs.getBoolean("pref_use_float_point_audio", true));

        // preamp settings
        sbPreamp.setProgress((int)(prefs.getFloat("pref_eq_preamp", 0) * 100));
        // The stored preamp is progress divided by 100, so 0.35 restores progress 35; as with the
        // band sliders, the listener is attached only after the value is set.
        sbPreamp.setOnSeekBarChangeListener(eqChangePreampListener);

        // band width settings
        sbBandwidth.setProgress((int)(prefs.getFloat("pref_eq_bandwidth", 0) * 100));
        sbBandwidth.setOnSeekBarChangeListener(eqChangeBandwidthListener);

        // prepare spinner with EQ presets
        createEQPresets();

        // Gives the spectrum view the current handle, which is 0 on a first start.
        spectrumView.setChannel(channelHandle);
    }

    /**
     * Create EQ presets which can be selected by user
     */
    private void createEQPresets() {
        // Each preset holds one gain per band in slider order; the manual entry's values are never
        // loaded, because eqItemSelected skips position 0.
        presets.add(new EQPreset(getResources().getString(R.string.eq_preset_manual), new float[]{0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, }));
        presets.add(new EQPreset(getResources().getString(R.string.eq_preset_flat), new float[]{0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, }));
        presets.add(new EQPreset(getResources().getString(R.string.eq_preset_acoustic), new float[]{0.18f, 0.18f, 0.11f, 0.01f, 0.08f, 0.05f, 0.13f, 0.17f, 0.16f, 0.07f, }));
        presets.add(new EQPreset(getResources().getString(R.string.eq_preset_bass_boost), new float[]{0.24f, 0.17f, 0.1f, 0.06f, 0f, 0f, 0f, 0f, 0f, 0f, }));
        presets.add(new EQPreset(getResources().getString(R.string.eq_preset_bass_reduce), new float[]{-0.22f, -0.18f, -0.12f, -0.07f, 0f, 0f, 0f, 0f, 0f, 0f, }));
        presets.add(new EQPreset(getResources().getString(R.string.eq_preset_classical), new float[]{0.19f, 0.15f, 0.08f, 0.07f, -0.08f, -0.06f, 0f, 0.09f, 0.12f, 0.14f, }));
        presets.add(new EQPreset(getResources().getString(R.string.eq_preset_dance), new float[]{0.13f, 0.29f, 0.2f, 0.01f, 0.08f, 0.12f, 0.2f, 0.13f, 0.06f, 0f}));
        presets.add(new EQPreset(getResources().getString(R.string.eq_preset_deep), new float[]{0.19f, 0.15f, 0.06f, 0.01f, 0.17f, 0.09f, 0.03f, -0.1f, -0.19f, -0.21f}));
        presets.add(new EQPreset(getResources().getString(R.string.eq_preset_electronic), new float[]{0.13f, 0.15f, 0.06f, -0.04f, -0.13f, 0.09f, 0f, 0.04f, 0.15f, 0.19f, }));
        presets.add(new EQPreset(getResources().getString(R.string.eq_preset_hiphop), new float[]{0.19f, 0.17f, 0.03f, 0.09f, -0.09f, -0.09f, 0.06f, -0.06f, 0.08f, 0.17f, }));
        presets.add(new EQPreset(getResources().getString(R.string.eq_preset_jazz), new float[]{0.16f, 0.11f, 0.02f, 0.08f, -0.06f, -0.07f, 0f, 0.05f, 0.1f, 0.16f, }));
        presets.add(new EQPreset(getResources().getString(R.string.eq_preset_latin), new float[]{0.21f, 0.11f, 0f, 0.03f, -0.06f, -0.07f, -0.06f, 0f, 0.1f, 0.16f, }));
        presets.add(new EQPreset(getResources().getString(R.string.eq_preset_loudness), new float[]{0.27f, 0.23f, 0f, 0f, -0.12f, 0f, -0.06f, -0.25f, 0.25f, 0.04f, }));
        presets.add(new EQPreset(getResources().getString(R.string.eq_preset_lounge), new float[]{-0.18f, -0.09f, 0f, 0.04f, 0.17f, 0.1f, 0f, -0.09f, 0.09f, 0.04f, }));
        presets.add(new EQPreset(getResources().getString(R.string.eq_preset_piano), new float[]{0.12f, 0.06f, 0f, 0.07f, 0.11f, 0.05f, 0.12f, 0.15f, 0.08f, 0.14f, }));
        presets.add(new EQPreset(getResources().getString(R.string.eq_preset_pop), new float[]{-0.1f, -0.06f, 0f, 0.07f, 0.15f, 0.17f, 0.08f, 0f, -0.06f, -0.1f, }));
        presets.add(new EQPreset(getResources().getString(R.string.eq_preset_rnb), new float[]{0.09f, 0.3f, 0.23f, 0.04f, -0.09f, -0.06f, 0.06f, 0.1f, 0.12f, 0.15f, }));
        presets.add(new EQPreset(getResources().getString(R.string.eq_preset_rock), new float[]{0.21f, 0.18f, 0.13f, 0.04f, -0.03f, -0.09f, 0f, 0.07f, 0.15f, 0.23f, }));
        presets.add(new EQPreset(getResources().getString(R.string.eq_preset_treble_booster), new float[]{0f, 0f, 0f, 0f, 0f, 0.05f, 0.12f, 0.18f, 0.22f, 0.26f, }));
        presets.add(new EQPreset(getResources().getString(R.string.eq_preset_treble_reduce), new float[]{0f, 0f, 0f, 0f, 0f, -0.05f, -0.12f, -0.18f, -0.22f, -0.26f, }));
        presets.add(new EQPreset(getResources().getString(R.string.eq_preset_vocal_booster), new float[]{-0.07f, -0.13f, -0.16f, 0.03f, 0.15f, 0.19f, 0.12f, 0.03f, -0.02f, -0.08f, }));


        EQAdapter eqAdapter = new EQAdapter(getActivity(), presets);
        spEQPresets.setAdapter(eqAdapter);
        // Clamps a stored index beyond the list to the last preset; with these 21 entries a stored
        // 30 selects position 20.
        spEQPresets.setSelection(Math.min(prefs.getInt("pref_selected_eq", 0), presets.size() - 1));
    }

    /**
     * Load current EQ values
     */
    public void loadEQ() {
        // Maps a stored band value around the slider centre 50: -1 gives 0, 0 gives 50, 0.5 gives
        // 75. Needs at least EQ_LINES band sliders to be bound.
        for (int i = 0; i < EQConfig.EQ_LINES; i++) {
            sbEqualizer.get(i).setProgress((int)(50 + prefs.getFloat("pref_eq_param_" + i, 0f) * 50));
        }
    }

    /**
     * Scales each preset value by 100 around the centre 50, so a gain of 0.24 gives progress 74
     * and -0.22 gives 28; the preset must not hold more values than there are band sliders.
     */
    public void loadEQ(EQPreset preset) {
        for (int i = 0; i < preset.preset.length; i++) {
            sbEqualizer.get(i).setProgress((int)(50 + preset.preset[i] * 100));
        }
    }

    /**
     * Selects the flat preset at position 1 and sets preamp, bandwidth and compressor to zero or
     * off; the equalizer and 32-bit switches keep their state. Each change that alters a value
     * goes through its listener, so it is saved and sent to the service.
     */
    @OnClick(R.id.btnResetEQ)
    public void btnResetEQClick() {
        spEQPresets.setSelection(1);
        sbPreamp.setProgress(0);
        sbBandwidth.setProgress(0);
        cbCompressor.setChecked(false);
    }

    /**
     * Reset EQ to flat mode
     */
    private void resetEQ() {
        ButterKnife.apply(sbEqualizer, new ButterKnife.Action<SeekBar>() {
            @Override
            public void apply(@NonNull SeekBar view, int index) {
                view.setProgress(50);
            }
        });
    }

    /**
     * Saves the chosen position. For any entry other than manual it moves the band sliders to that
     * preset's values; manual leaves the sliders where they are.
     */
    @OnItemSelected(R.id.spEQPresets)
    public void eqItemSelected(Spinner spinner, int pos) {
        prefs.edit().putInt("pref_selected_eq", pos).apply();

        if (pos > 0) {
            loadEQ(presets.get(pos));
        }
    }

    @OnCheckedChanged(R.id.cbEqualizer)
    public void onEqualizerChecked(CompoundButton cb, boolean isChecked) {
        prefs.edit().putBoolean("pref_eq_enabled", isChecked).apply();
        onEQEnabled(isChecked);
    }

    @OnCheckedChanged(R.id.cbCompressor)
    public void onCompressorChecked(CompoundButton cb, boolean isChecked) {
        prefs.edit().putBoolean("pref_compressor_enabled", isChecked).apply();
        onCompressorEnabled(isChecked);
    }

    @OnCheckedChanged(R.id.cb32bitAudio)
    public void oncb32bitAudiorChecked(CompoundButton cb, boolean isChecked) {
        // Only stores the flag; unlike the other two switches, nothing is sent to the service
        // here.
        prefs.edit().putBoolean("pref_use_float_point_audio", isChecked).apply();
    }

    /**
     * Select previous preset from the list
     */
    @OnClick(R.id.btnPrevPreset)
    public void onPrevPresetClick() {
        // From position 1, or from manual at 0, it wraps to the last entry, so stepping back never
        // lands on manual.
        if (spEQPresets.getSelectedItemPosition() <= 1) {
            spEQPresets.setSelection(spEQPresets.getCount() - 1);
        }
        else {
            spEQPresets.setSelection(spEQPresets.getSelectedItemPosition() - 1);
        }
    }

    /**
     * Select next preset from the list
     */
    @OnClick(R.id.btnNextPreset)
    public void onNextPresetClick() {
        // From the last entry it wraps to position 1, skipping manual; from manual at 0 it also
        // moves to 1.
        if (spEQPresets.getSelectedItemPosition() == spEQPresets.getCount() - 1) {
            spEQPresets.setSelection(1);
        }
        else {
            spEQPresets.setSelection(spEQPresets.getSelectedItemPosition() + 1);
        }
    }


    /**
     *
     * Listeners
     *
     **/

    SeekBar.OnSeekBarChangeListener eqChangeListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {}

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {}

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            // The band number comes from the slider's tag, which must hold a decimal string; it
            // keys both the stored preference and the service call.
            int band = Integer.parseInt((String)seekBar.getTag());
            // Converts progress to a gain centred on 50: progress 75 gives 0.5, 50 gives 0, and 0
            // gives -1.
            float param = (progress / 50f - 1f);

            // save current eq params to preferences for future use
            prefs.edit().putFloat("pref_eq_param_" + band, param).apply();
            // notify service
            onChangeEQ(band, param);

            // Only a drag by the user drops the spinner to manual; changes made while loading a
            // preset keep that preset selected.
            if (fromUser) {
                // reset to manual mode
                spEQPresets.setSelection(0, false);
            }
        }
    };

    SeekBar.OnSeekBarChangeListener eqChangePreampListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Stores progress divided by 100, the inverse of the scaling bindUI uses when
            // restoring it.
            float val = progress / 100f;
            prefs.edit().putFloat("pref_eq_preamp", val).apply();
            onChangeEQPreamp(val);
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {}

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {}
    };

    SeekBar.OnSeekBarChangeListener eqChangeBandwidthListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Uses the same scaling as the preamp: progress 40 is saved and sent as 0.4.
            float val = progress / 100f;
            prefs.edit().putFloat("pref_eq_bandwidth", val).apply();
            onChangeEQBandwidth(val);
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {}

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {}
    };

    /**
     * Notify service about EQ change
     */
    public void onChangeEQ(int line, float param) {
        // Band changes pass the band number as the parameter id, while preamp and bandwidth pass
        // the EQConfig ids on the same call.
        RadioHelper.changeEQ(getActivity(), line, param);
    }

    public void onChangeEQPreamp(float param) {
        RadioHelper.changeEQ(getActivity(), EQConfig.EQ_PARAM_PREAMP, param);
    }

    public void onChangeEQBandwidth(float param) {
        RadioHelper.changeEQ(getActivity(), EQConfig.EQ_PARAM_BANDWIDTH, param);
    }

    public void onEQEnabled(boolean enabled) {
        RadioHelper.setEnableEQ(getActivity(), enabled);
    }

    public void onCompressorEnabled(boolean enabled) {
        RadioHelper.setEnableCompressor(getActivity(), enabled);
    }

    /**
     * Listener for receiving radio events
     */
    RadioEventsListener radioEventsListener = new RadioEventsListener() {

        @Override
        public void onStartPlayback(int radioId, int channelHandle, String radioStation) {
            // The handle is stored even while the fragment is hidden, so saveState records the
            // latest one; the view is touched only when it is visible.
            EQSettingsFragment.this.channelHandle = channelHandle;
            if (isVisible()) {
                spectrumView.setChannel(channelHandle);
            }
        }

        @Override
        public void onStartConnecting(int radioId, String radioStation) {}

        @Override
        public void onStopPlayback(int radioId, String radioStation, boolean error) {}

        @Override
        public void onBuffering(int percents) {}

        @Override
        public void onBufferStatus(int percents) {}

        @Override
        public void onSongInfo(int radioId, String radioStation, String nameTrack) {}

        @Override
        public void onLastStatus(boolean isPlaying, int radioId, int channelHandle, String radioStation, String nameTrack) {
            // Updates the handle and the visible spectrum view the same way onStartPlayback does.
            EQSettingsFragment.this.channelHandle = channelHandle;
            if (isVisible()) {
                spectrumView.setChannel(channelHandle);
            }
        }
    };

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_eq_settings;
    }

    @Override
    protected void releaseFragment() {
        // Unregisters the listener that initFragment registered.
        radioHelper.unregister();
    }

    @Override
    protected void saveState(Bundle outState) {
        // Keeps the channel handle across recreation; restoreState reads it back.
        outState.putInt(STATE_CHANNEL_HANDLE, channelHandle);
    }

    @Override
    protected void restoreState(Bundle savedInstanceState) {
        // Reads 0 when the key is absent, then points the spectrum view at that handle right away.
        channelHandle = savedInstanceState.getInt(STATE_CHANNEL_HANDLE);
        spectrumView.setChannel(channelHandle);
    }


    // Adapter
    private class EQAdapter extends ArrayAdapter<EQPreset> {
        LayoutInflater inflater;

        public EQAdapter(Context context, List<EQPreset> objects) {
            // Passes 0 as the layout resource because both view methods below inflate
            // list_item_preset themselves.
            super(context, 0, objects);

            inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View v = convertView;
            // Inflates a row only when no convertView is given; the title is set every time
            // because a reused row still shows an earlier preset.
            if (v == null) {
                v = inflater.inflate(R.layout.list_item_preset, null);
            }
            EQPreset preset = getItem(position);
            ((TextView) v.findViewById(R.id.tvTitle)).setText(preset.title);

            return v;
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            // Dropdown rows use the same layout and title binding as the closed spinner.
            View v = convertView;
            if (v == null) {
                v = inflater.inflate(R.layout.list_item_preset, null);
            }
            EQPreset preset = getItem(position);
            ((TextView) v.findViewById(R.id.tvTitle)).setText(preset.title);

            return v;
        }

    }

}
