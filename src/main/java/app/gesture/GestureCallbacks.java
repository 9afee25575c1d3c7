package app.gesture;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.lanronex.galleryx.gallery.slideshow.SlideshowFragment;

/**
 * Gesture callbacks chosen by kind; kind 1 is the slideshow, where a tap shows or hides the
 * controls and the system bars (shown controls hide again after a while).
 */
public final class GestureCallbacks extends GestureDetector.SimpleOnGestureListener {
    public final int kind;
    public final Object target;

    public GestureCallbacks(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public boolean onDown(MotionEvent event) {
        return kind == 1;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent event) {
        if (kind != 1) {
            return false;
        }
        SlideshowFragment fragment = (SlideshowFragment) target;
        boolean visible = !Boolean.TRUE.equals(fragment.uiVisibleData.getValue());
        fragment.uiVisibleData.setValue(visible);
        fragment.updateSystemBars();
        if (visible) {
            fragment.resetAutoHideTimer();
        }
        return true;
    }
}
