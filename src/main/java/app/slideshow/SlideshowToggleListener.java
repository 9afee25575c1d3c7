/*
 * Handles the slideshow's switch toggles, chosen by kind: kind 0 sets the motion effect and kind 1
 * turns music on or off. For both kinds, target is cast to SlideshowFragment, and the choice is
 * saved to preferences and logged only while the options overlay is visible. Turning music on
 * launches MusicLoadCoroutine on the io scope. Turning it off stops and releases the player and
 * resets the slide duration.
 */
package app.slideshow;

import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.CompoundButton;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import app.analytics.AnalyticsLogger;
import app.databinding.SlideshowControls;
import app.coroutines.AppScopes;
import app.nav.AnalyticsEvent;
import com.google.android.material.chip.Chip;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.lanronex.galleryx.gallery.slideshow.SlideshowFragment;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class SlideshowToggleListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * 0 is the motion effect and 1 is music; any other value takes the default branch.
     */
    public final int kind;
    /**
     * The SlideshowFragment for kinds 0 and 1.
     */
    public final Object target;

    public SlideshowToggleListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (this.kind) {
            case 0:
                SlideshowFragment slideshowFragment = (SlideshowFragment) this.target;
                Intrinsics.checkNotNullParameter(slideshowFragment, "this$0");
                // The setting is updated even when preferences is null; in that case only the
                // saving is skipped.
                slideshowFragment.getSettingsViewModel().motionEffectEnabled.setValue(isChecked);
                SharedPreferences sharedPreferences = slideshowFragment.preferences;
                if (sharedPreferences != null) {
                    SharedPreferences.Editor edit = sharedPreferences.edit();
                    if (edit != null) {
                        edit.putBoolean("pref_motion_effect_enabled", isChecked);
                        edit.apply();
                    }
                }
                SlideshowControls slideshowControls = slideshowFragment.binding;
                // The event is logged only while the options overlay is VISIBLE.
                if (!(slideshowControls == null || slideshowControls.overlay.getVisibility() != View.VISIBLE)) {
                    FirebaseAnalytics analytics = slideshowFragment.getViewModel().analytics;
                    if (analytics != null) {
                        AnalyticsLogger.logEvent(analytics, AnalyticsEvent.SLIDESHOW_MOTION_EFFECT_OPTION, MapsKt.mapOf(new Pair("slideshow_chosen_motion_effect", Boolean.valueOf(isChecked))));
                        return;
                    }
                }
                return;
            case 1:
                SlideshowFragment slideshowFragment2 = (SlideshowFragment) this.target;
                Intrinsics.checkNotNullParameter(slideshowFragment2, "this$0");
                slideshowFragment2.getSettingsViewModel().musicEnabled.setValue(isChecked);
                if (isChecked) {
                    // The load is launched on AppScopes.io and not awaited, so the preference
                    // write and the log below run before it finishes.
                    BuildersKt.launch(AppScopes.io, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MusicLoadCoroutine(slideshowFragment2, null));
                } else {
                    // stop and release are each guarded by a null check, and the field is cleared
                    // afterwards so the next toggle starts with no player.
                    MediaPlayer mediaPlayer = slideshowFragment2.musicPlayer;
                    if (mediaPlayer != null) {
                        mediaPlayer.stop();
                    }
                    MediaPlayer mediaPlayer2 = slideshowFragment2.musicPlayer;
                    if (mediaPlayer2 != null) {
                        mediaPlayer2.release();
                    }
                    slideshowFragment2.musicPlayer = null;
                    // Without music, the slide duration goes back to a fixed 2000 ms.
                    slideshowFragment2.getSettingsViewModel().slideDurationMillis.setValue(2000L);
                }
                SharedPreferences sharedPreferences2 = slideshowFragment2.preferences;
                if (sharedPreferences2 != null) {
                    SharedPreferences.Editor edit2 = sharedPreferences2.edit();
                    if (edit2 != null) {
                        edit2.putBoolean("pref_music_enabled", isChecked);
                        edit2.apply();
                    }
                }
                SlideshowControls slideshowControls2 = slideshowFragment2.binding;
                // Uses the same overlay check as kind 0: a change made while the overlay is hidden
                // is saved but not logged.
                if (!(slideshowControls2 == null || slideshowControls2.overlay.getVisibility() != View.VISIBLE)) {
                    FirebaseAnalytics analytics2 = slideshowFragment2.getViewModel().analytics;
                    if (analytics2 != null) {
                        AnalyticsLogger.logEvent(analytics2, AnalyticsEvent.SLIDESHOW_MUSIC_OPTION, MapsKt.mapOf(new Pair("slideshow_chosen_music", Boolean.valueOf(isChecked))));
                        return;
                    }
                }
                return;
            default:
                // Any other kind expects a Chip and forwards the event to its own listener when one
                // is set.
                CompoundButton.OnCheckedChangeListener onCheckedChangeListener = null;
                if (onCheckedChangeListener != null) {
                    onCheckedChangeListener.onCheckedChanged(compoundButton, isChecked);
                    return;
                }
                return;
        }
    }
}
