/*
 * Reacts to the speed slider. It rounds the slider value to a whole level and resolves that level
 * to a SlideshowSpeed. It then publishes the speed's divisor to the settings view model and stores
 * the level under pref_speed. An analytics event carrying the chosen level is logged only while
 * the settings panel is visible, so values set while the panel is hidden are not logged.
 */
package app.slideshow;

import android.content.SharedPreferences;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.lanronex.galleryx.gallery.slideshow.SlideshowFragment;

import app.nav.AnalyticsEvent;

import app.speed.SpeedResolver;

import app.databinding.SlideshowControls;

import app.analytics.AnalyticsLogger;
import kotlin.collections.MapsKt;
import kotlin.math.MathKt;

public final class SpeedSliderListener implements com.google.android.material.slider.Slider.OnChangeListener {

    public final SlideshowFragment fragment;

    public SpeedSliderListener(SlideshowFragment slideshowFragment) {
        this.fragment = slideshowFragment;
    }

    public final void onValueChange(com.google.android.material.slider.Slider slider, float v, boolean fromUser) {
        FirebaseAnalytics analytics;
        // roundToInt rounds to the nearest integer with halves going up, so 2.5 becomes 3 and 2.4
        // becomes 2.
        int level = MathKt.roundToInt(v);
        SlideshowSpeed speed = SpeedResolver.fromLevel(level);
        // The view model receives the divisor, while preferences and analytics receive the level.
        this.fragment.getSettingsViewModel().speed.setValue(speed.speedDivisor);
        SharedPreferences preferences = this.fragment.preferences;
        // With no preferences the new speed still applies for this session but is not saved.
        if (preferences != null) {
            SharedPreferences.Editor editor = preferences.edit();
            if (editor != null) {
                editor.putInt("pref_speed", speed.level);
                // apply commits the in-memory change at once and writes to disk in the background,
                // so the slider callback does not block.
                editor.apply();
            }
        }
        SlideshowControls binding = this.fragment.binding;
        if (binding != null && binding.settingsPanel.getVisibility() == View.VISIBLE && (analytics = this.fragment.getViewModel().analytics) != null) {
            AnalyticsLogger.logEvent(analytics, AnalyticsEvent.SLIDESHOW_SPEED_OPTION, MapsKt.mapOf(new kotlin.Pair("slideshow_chosen_speed", Integer.valueOf(speed.level))));
        }
    }
}
