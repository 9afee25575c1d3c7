/*
 * Reacts to a pull-back gesture on the slideshow. While the gesture scrolls, it fades the pager by
 * the pulled fraction. When the gesture starts, it stops the show, navigates up and logs the
 * event. onCancel and onEnd do nothing here.
 */
package app.slideshow;

import androidx.navigation.fragment.NavHostFragment;
import app.databinding.SlideshowControls;
import app.nav.AnalyticsEvent;
import app.nav.GestureListener;
import com.lanronex.galleryx.gallery.slideshow.SlideshowFragment;
import kotlin.jvm.internal.Intrinsics;

public final class SlideshowDismissListener implements GestureListener {
    public final SlideshowFragment fragment;

    public SlideshowDismissListener(SlideshowFragment slideshowFragment) {
        this.fragment = slideshowFragment;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onEnd() {
    }

    @Override
    public void onScroll(float fraction) {
        SlideshowControls controls = this.fragment.binding;
        // Throws if the binding is gone, so scroll callbacks must stop once the view is destroyed.
        Intrinsics.checkNotNull(controls);
        // fraction 0 leaves the pager opaque and 1 makes it transparent; 0.3 gives alpha 0.7.
        controls.pager.setAlpha(1.0f - fraction);
    }

    @Override
    public void onStart() {
        SlideshowFragment fragment = this.fragment;
        SlideshowControls controls = fragment.binding;
        Intrinsics.checkNotNull(controls);
        // Marks the pull-back layout destroyed, stops the slideshow, then logs SLIDESHOW_PULL_BACK.
        controls.pullBackLayout.setDestroyed(true);
        fragment.stopSlideshow();
        // The fragment leaves through its NavController after the slideshow is stopped and before
        // the event is logged.
        NavHostFragment.findNavController(fragment).navigateUp();
        fragment.logWatchEvent(AnalyticsEvent.SLIDESHOW_PULL_BACK);
    }
}
