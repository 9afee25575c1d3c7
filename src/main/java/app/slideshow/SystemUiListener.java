/*
 * Brings the slideshow controls back when the system navigation bar reappears. It marks the UI
 * visible, refreshes the system bars and restarts the auto-hide timer, in that order. Visibility
 * changes that leave the navigation bar hidden do nothing.
 */
package app.slideshow;

import android.view.View;

import com.lanronex.galleryx.gallery.slideshow.SlideshowFragment;
import kotlin.jvm.internal.Intrinsics;

public final class SystemUiListener implements View.OnSystemUiVisibilityChangeListener {

    public final SlideshowFragment fragment;

    public SystemUiListener(SlideshowFragment slideshowFragment) {
        this.fragment = slideshowFragment;
    }

    @Override
    public final void onSystemUiVisibilityChange(int visibility) {
        Intrinsics.checkNotNullParameter(this.fragment, "this$0");
        // The navigation bar is no longer hidden
        if ((visibility & View.SYSTEM_UI_FLAG_HIDE_NAVIGATION) == 0) {
            this.fragment.uiVisibleData.setValue(Boolean.TRUE);
            this.fragment.updateSystemBars();
            this.fragment.resetAutoHideTimer();
        }
    }
}
