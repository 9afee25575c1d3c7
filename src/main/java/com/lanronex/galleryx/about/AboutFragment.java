/*
 * Builds the About preference screen from R.xml.preferences and attaches a click handler to each
 * of its seven preferences. Each preference is found lazily by AboutPreferenceFinder with an
 * index, so the lookup happens on the first getValue call. That first call must come after
 * setPreferencesFromResource in onCreatePreferences, or there is nothing to find. Clicks go to
 * AboutClickListener, which receives this fragment and its own index. onResume logs a screen view
 * through the host activity's analytics, so the fragment must be hosted by AboutActivity.
 */
package com.lanronex.galleryx.about;

import androidx.preference.PreferenceFragmentCompat;

import app.analytics.AnalyticsLogger;

import kotlin.Lazy;
import kotlin.LazyKt;

import androidx.preference.Preference;

import com.lanronex.galleryx.R;

import aboutpref.AboutClickListener;
import aboutpref.AboutPreferenceFinder;

public final class AboutFragment extends PreferenceFragmentCompat {

    /**
     * The finder index and the listener index are separate numberings: ratePref uses finder
     * 5 but listener 0. Keep both lists in step when adding or reordering preferences.
     */
    public final Lazy ratePref = LazyKt.lazy(new AboutPreferenceFinder(this, 5));

    public final Lazy shareAppPref = LazyKt.lazy(new AboutPreferenceFinder(this, 6));

    public final Lazy feedbackPref = LazyKt.lazy(new AboutPreferenceFinder(this, 1));

    public final Lazy privacyPolicyPref = LazyKt.lazy(new AboutPreferenceFinder(this, 4));

    public final Lazy licencesPref = LazyKt.lazy(new AboutPreferenceFinder(this, 2));

    public final Lazy musicCreditsPref = LazyKt.lazy(new AboutPreferenceFinder(this, 3));

    public final Lazy authorPref = LazyKt.lazy(new AboutPreferenceFinder(this, 0));

    /**
     * An empty public constructor lets the framework recreate the fragment after process death or
     * a configuration change.
     */
    public AboutFragment() {
    }

    /**
     * Only four of the seven preferences have their listener cleared before the view is destroyed.
     * shareAppPref, musicCreditsPref and authorPref keep theirs.
     */
    @Override
    public final void onDestroyView() {
        ((Preference) ratePref.getValue()).setOnPreferenceClickListener(null);
        ((Preference) feedbackPref.getValue()).setOnPreferenceClickListener(null);
        ((Preference) privacyPolicyPref.getValue()).setOnPreferenceClickListener(null);
        ((Preference) licencesPref.getValue()).setOnPreferenceClickListener(null);
        // The base class tears down the view only after the listeners have been cleared.
        super.onDestroyView();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Throws ClassCastException if the host is any other activity; the host's onCreate has
        // already assigned analytics by the time onResume runs.
        AboutActivity aboutActivity = (AboutActivity) requireActivity();
        AnalyticsLogger.logScreenView(aboutActivity.getFirebaseAnalytics(), "about_screen", "AboutFragment");
    }

    @Override
    public final void onCreatePreferences(android.os.Bundle savedInstanceState, String str) {
        // Inflates the preference hierarchy rooted at key str; the lazy lookups below depend on it
        // being in place.
        setPreferencesFromResource(R.xml.preferences, str);
        requireActivity().setTitle(R.string.settings_about_title);
        ((Preference)ratePref.getValue()).setOnPreferenceClickListener(new AboutClickListener(this, 0));
        ((Preference)shareAppPref.getValue()).setOnPreferenceClickListener(new AboutClickListener(this, 1));
        ((Preference)feedbackPref.getValue()).setOnPreferenceClickListener(new AboutClickListener(this, 2));
        ((Preference)privacyPolicyPref.getValue()).setOnPreferenceClickListener(new AboutClickListener(this, 3));
        ((Preference)licencesPref.getValue()).setOnPreferenceClickListener(new AboutClickListener(this, 4));
        ((Preference)musicCreditsPref.getValue()).setOnPreferenceClickListener(new AboutClickListener(this, 5));
        ((Preference)authorPref.getValue()).setOnPreferenceClickListener(new AboutClickListener(this, 6));
    }
}
