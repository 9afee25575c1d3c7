/*
 * Routes taps on the slideshow's control buttons to the owning fragment. One listener class serves
 * several buttons, each given its own action code at construction. Action 0 restarts playback
 * through the fragment's watch tracker, and actions 1 and 2 stop the slideshow and navigate up.
 * Any other code shows or hides the settings panel. Each branch then logs its own analytics event,
 * either directly through the view model's analytics handle (skipped when that is null) or through
 * the fragment's logWatchEvent helper.
 */
package app.slideshow;

import android.view.View;

import androidx.navigation.fragment.NavHostFragment;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.lanronex.galleryx.gallery.slideshow.SlideshowFragment;

import app.nav.AnalyticsEvent;

import app.analytics.AnalyticsLogger;

import app.databinding.SlideshowControls;

import app.provider.SwitchSupplier;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ControlsClickListener implements View.OnClickListener {

    /**
     * Picks the branch in onClick and never changes, so each button needs its own listener
     * instance.
     */
    public final int action;

    public final SlideshowFragment fragment;

    public ControlsClickListener(SlideshowFragment slideshowFragment, int action) {
        this.action = action;
        this.fragment = slideshowFragment;
    }

    // 0: start over, 1: exit, 2: back, otherwise: toggle the settings panel
    @Override
    public final void onClick(View it) {
        FirebaseAnalytics analytics;
        switch (this.action) {
            case 0:
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                SlideshowAction slideshowAction = this.fragment.watchTracker;
                // With no watch tracker, nothing happens: no restart and no analytics event.
                if (slideshowAction != null) {
                    slideshowAction.hideAndFade(new SwitchSupplier(6, slideshowAction));
                    analytics = this.fragment.getViewModel().analytics;
                    if (analytics != null) {
                        AnalyticsLogger.logEvent(analytics, AnalyticsEvent.SLIDESHOW_START_OVER_BTN, MapsKt.emptyMap());
                        return;
                    }
                    return;
                }
                return;
            case 1:
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                // Exit and back run the same stop-then-navigate-up sequence and differ only in the
                // event they log; playback is stopped before leaving the screen.
                this.fragment.stopSlideshow();
                NavHostFragment.findNavController(this.fragment).navigateUp();
                this.fragment.logWatchEvent(AnalyticsEvent.SLIDESHOW_EXIT_BTN);
                return;
            case 2:
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                this.fragment.stopSlideshow();
                NavHostFragment.findNavController(this.fragment).navigateUp();
                this.fragment.logWatchEvent(AnalyticsEvent.SLIDESHOW_BACK_BTN);
                return;
            default:
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                SlideshowControls binding = this.fragment.binding;
                // Throws if the fragment's binding is null, so this branch relies on the
                // fragment's view still existing when the tap arrives.
                Intrinsics.checkNotNull(binding);
                View view = binding.settingsPanel;
                // Each click flips the panel.
                view.setVisibility(view.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                // Only a hide restarts the auto-hide timer, and only when uiVisible is exactly
                // TRUE; areEqual treats a null value as not visible, so the timer is left alone.
                if (view.getVisibility() == View.GONE) {
                    Boolean uiVisible = (Boolean) this.fragment.uiVisibleData.getValue();
                    Boolean bool = Boolean.TRUE;
                    if (Intrinsics.areEqual(uiVisible, bool)) {
                        this.fragment.resetAutoHideTimer();
                    }
                }
                analytics = this.fragment.getViewModel().analytics;
                if (analytics != null) {
                    AnalyticsLogger.logEvent(analytics, AnalyticsEvent.SLIDESHOW_SETTINGS_BTN, MapsKt.emptyMap());
                    return;
                }
                return;
        }
    }
}
