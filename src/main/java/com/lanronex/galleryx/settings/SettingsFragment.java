package com.lanronex.galleryx.settings;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.preference.PreferenceFragmentCompat;

import com.lanronex.galleryx.R;
import com.lanronex.galleryx.app.GalleryXApp;

import app.analytics.AnalyticsLogger;
import kotlin.collections.MapsKt;
import app.nav.AnalyticsEvent;

/**
 * SettingsActivity's screen: the preferences of R.xml.settings_preferences, kept in the default
 * SharedPreferences, where their readers look. A change takes effect at once and logs its event.
 */
public final class SettingsFragment extends PreferenceFragmentCompat implements SharedPreferences.OnSharedPreferenceChangeListener {

    @Override
    public final void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        setPreferencesFromResource(R.xml.settings_preferences, rootKey);
    }

    @Override
    public final void onResume() {
        super.onResume();
        getPreferenceManager().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    public final void onPause() {
        getPreferenceManager().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
        super.onPause();
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        AnalyticsEvent event;
        if ("theme_pref".equals(key)) {
            event = AnalyticsEvent.SETTING_THEME_PREF;
        } else if ("gallery_thumb_size".equals(key)) {
            event = AnalyticsEvent.SETTING_THUMB_SIZE_PREF;
        } else if ("tilt_to_pan_photo".equals(key)) {
            event = AnalyticsEvent.SETTING_TILT_TO_PAN_PREF;
        } else {
            return;
        }
        AnalyticsLogger.logEvent(((SettingsActivity) requireActivity()).getFirebaseAnalytics(), event, MapsKt.emptyMap());
        if (event == AnalyticsEvent.SETTING_THEME_PREF) {
            // As at app start; the open activities are created again in the new night mode.
            GalleryXApp.applyTheme(sharedPreferences);
        } else if (event == AnalyticsEvent.SETTING_THUMB_SIZE_PREF) {
            // The grid's rows are planned again for the new size, as after a configuration change.
            Intent intent = new Intent("com.lanronex.galleryx.gallery.REFRESH_GALLERY_LAYOUT");
            intent.setPackage(requireContext().getPackageName());
            requireContext().sendBroadcast(intent);
        }
    }
}
