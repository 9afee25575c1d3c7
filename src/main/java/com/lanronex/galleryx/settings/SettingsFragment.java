package com.lanronex.galleryx.settings;

import android.os.Bundle;

import androidx.preference.PreferenceFragmentCompat;

import com.lanronex.galleryx.R;

/**
 * SettingsActivity's screen: the preferences of R.xml.settings_preferences, kept in the default
 * SharedPreferences, where their readers look.
 */
public final class SettingsFragment extends PreferenceFragmentCompat {

    @Override
    public final void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        setPreferencesFromResource(R.xml.settings_preferences, rootKey);
    }
}
