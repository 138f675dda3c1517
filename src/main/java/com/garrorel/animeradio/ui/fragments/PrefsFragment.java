package com.garrorel.animeradio.ui.fragments;

import android.app.Fragment;
import android.os.Bundle;
import android.preference.PreferenceFragment;

import com.garrorel.animeradio.Prefs;
import com.garrorel.animeradio.RadioActivity;
import com.garrorel.animeradio.base.R;

/**
 * The settings screen. Its values go to the app's own "AnimeRadio" preferences file, where the
 * rest of the app reads them (Prefs.getPrefs).
 */
public class PrefsFragment extends PreferenceFragment {

    public static Fragment getInstance() {
        return new PrefsFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before the preferences are added, or they bind to the default file.
        getPreferenceManager().setSharedPreferencesName(Prefs.PREFS_NAME);
        addPreferencesFromResource(R.xml.preferences);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A sub-screen like the equalizer: the tabs come back with the tab's fragment.
        ((RadioActivity) getActivity()).hideTabs();
    }
}
