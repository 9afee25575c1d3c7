package com.lanronex.galleryx.about;

import preference.BasePreferenceFragment;

import logging.AnalyticsLogger;

import lazy.LazyHolder;

import androidx.preference.Preference;

import com.lanronex.galleryx.R;

import aboutpref.AboutClickListener;
import aboutpref.AboutPreferenceFinder;

public final class AboutFragment extends BasePreferenceFragment {

    /**
     * The finder index and the listener index are separate numberings: clickablePref0 uses finder
     * 5 but listener 0. Keep both lists in step when adding or reordering preferences.
     */
    public final LazyHolder clickablePref0 = new LazyHolder(new AboutPreferenceFinder(this, 5));

    public final LazyHolder clickablePref1 = new LazyHolder(new AboutPreferenceFinder(this, 6));

    public final LazyHolder clickablePref2 = new LazyHolder(new AboutPreferenceFinder(this, 1));

    public final LazyHolder clickablePref3 = new LazyHolder(new AboutPreferenceFinder(this, 4));

    public final LazyHolder clickablePref4 = new LazyHolder(new AboutPreferenceFinder(this, 2));

    public final LazyHolder clickablePref5 = new LazyHolder(new AboutPreferenceFinder(this, 3));

    public final LazyHolder clickablePref6 = new LazyHolder(new AboutPreferenceFinder(this, 0));

    public AboutFragment() {
    }

    /**
     * Only four of the seven preferences have their listener cleared before the view is destroyed.
     * clickablePref1, clickablePref5 and clickablePref6 keep theirs.
     */
    @Override
    public final void onDestroyView() {
        ((Preference) clickablePref0.getValue()).x = null;
        ((Preference) clickablePref2.getValue()).x = null;
        ((Preference) clickablePref3.getValue()).x = null;
        ((Preference) clickablePref4.getValue()).x = null;
        super.onDestroyView();
    }

    @Override
    public final void onResume() {
        this.called = true;
        AboutActivity aboutActivity = (AboutActivity) requireActivity();
        // Logs a screen view on every resume, so coming back to this screen counts again. The cast
        // requires the host to be an AboutActivity.
        AnalyticsLogger.logScreenView(aboutActivity.getFirebaseAnalytics(), "about_screen", "AboutFragment");
    }

    @Override
    public final void onCreatePreferences(String str) {
        // The preference tree must be inflated before the holders below are first read.
        setPreferencesFromResource(R.xml.preferences, str);
        requireActivity().setTitle(R.string.settings_about_title);
        ((Preference)clickablePref0.getValue()).x = new AboutClickListener(this, 0);
        ((Preference)clickablePref1.getValue()).x = new AboutClickListener(this, 1);
        ((Preference)clickablePref2.getValue()).x = new AboutClickListener(this, 2);
        ((Preference)clickablePref3.getValue()).x = new AboutClickListener(this, 3);
        ((Preference)clickablePref4.getValue()).x = new AboutClickListener(this, 4);
        ((Preference)clickablePref5.getValue()).x = new AboutClickListener(this, 5);
        ((Preference)clickablePref6.getValue()).x = new AboutClickListener(this, 6);
    }
}
