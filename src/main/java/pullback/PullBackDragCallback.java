package pullback;

import android.view.View;

import androidx.customview.widget.ViewDragHelper;

import com.lanronex.galleryx.common.PullBackLayout;

import app.nav.GestureListener;

/**
 * Drag callback of a PullBackLayout (kind 1): the content can only be pulled down. The layout's
 * listener hears onEnd when a pull begins, onScroll with the pulled fraction of the height,
 * onStart when a release goes far enough (a third of the height, or a sixth after a downward fling)
 * and onCancel otherwise, when the content settles back.
 */
public final class PullBackDragCallback extends ViewDragHelper.Callback {
    public final int kind;
    public final PullBackLayout layout;

    public PullBackDragCallback(int kind, PullBackLayout layout) {
        this.kind = kind;
        this.layout = layout;
    }

    @Override
    public final boolean tryCaptureView(View child, int pointerId) {
        return true;
    }

    @Override
    public final int clampViewPositionHorizontal(View child, int left, int dx) {
        return 0;
    }

    @Override
    public final int clampViewPositionVertical(View child, int top, int dy) {
        return Math.max(0, top);
    }

    @Override
    public final int getViewVerticalDragRange(View child) {
        return layout.getHeight();
    }

    @Override
    public final void onViewCaptured(View capturedChild, int activePointerId) {
        GestureListener listener = layout.callback;
        if (listener != null) {
            listener.onEnd();
        }
    }

    @Override
    public final void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
        GestureListener listener = layout.callback;
        if (listener != null && layout.getHeight() > 0) {
            listener.onScroll((float) top / layout.getHeight());
        }
    }

    @Override
    public final void onViewReleased(View releasedChild, float xvel, float yvel) {
        int distance = yvel > layout.minFlingVelocity ? layout.getHeight() / 6 : layout.getHeight() / 3;
        GestureListener listener = layout.callback;
        if (releasedChild.getTop() > distance) {
            if (listener != null) {
                listener.onStart();
            }
        } else {
            if (listener != null) {
                listener.onCancel();
            }
            layout.dragHelper.settleCapturedViewAt(0, 0);
            layout.invalidate();
        }
    }
}
