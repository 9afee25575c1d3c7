/*
 * Drag callback for a horizontally swipeable view. Capture records the pointer and the view's left
 * edge. While dragging, the left edge is clamped by swipe direction and layout direction, the top
 * stays where it is, and alpha fades with distance. On release, velocity or distance decides
 * whether to dismiss. The view then settles one width to a side or back to its start, and the
 * dismissal is reported through DismissRunnable or directly through behavior.b.
 */
package ui.swipe;

import U3.e_2;
import U3.i;

import android.view.View;
import android.view.ViewParent;

import androidx.customview.widget.ViewDragHelper;
import com.google.android.material.behavior.SwipeDismissBehavior;

public final class SwipeDismissDragCallback extends ViewDragHelper.Callback {

    public final SwipeDismissBehavior behavior;

    /**
     * A value of -1 means no pointer owns the drag, and tryCaptureView then accepts any pointer.
     */
    public int activePointerId;

    /**
     * The clamp, the fade and the release decision all measure from this left edge recorded at
     * capture.
     */
    public int originalLeft;

    public SwipeDismissDragCallback(SwipeDismissBehavior behavior) {
        super(8);
        this.behavior = behavior;
        activePointerId = -1;
    }

    @Override
    public final int getViewHorizontalDragRange(View view) {
        return view.getWidth();
    }

    @Override
    public final int k(View view, int i) {
        return view.getTop();
    }

    @Override
    public final int j(View view, int proposedLeft) {
        boolean isRtl = view.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
        int startBound;
        int endBound;
        int swipeDirection = behavior.e;
        // For example, START_TO_END in left-to-right layout with originalLeft 0 and width 300
        // clamps left to 0..300, so the view moves only toward the end. In RTL the range becomes
        // -300..0.
        if (swipeDirection == SwipeDismissBehavior.SWIPE_DIRECTION_START_TO_END) {
            if (isRtl) {
                startBound = originalLeft - view.getWidth();
                endBound = originalLeft;
            } else {
                startBound = originalLeft;
                endBound = originalLeft + view.getWidth();
            }
        } else if (swipeDirection == SwipeDismissBehavior.SWIPE_DIRECTION_END_TO_START) {
            if (isRtl) {
                startBound = originalLeft;
                endBound = originalLeft + view.getWidth();
            } else {
                startBound = originalLeft - view.getWidth();
                endBound = originalLeft;
            }
        } else {
            // Any other direction allows one full width either way, for example -300..300.
            startBound = originalLeft - view.getWidth();
            endBound = originalLeft + view.getWidth();
        }
        return Math.min(Math.max(startBound, proposedLeft), endBound);
    }

    @Override
    public final void M(View child, int left, int top) {
        // behavior.f and behavior.g are fractions of the width. For example, width 400 with f 0.1
        // and g 0.6 keeps full opacity up to 40 px and gives zero opacity from 240 px.
        float startAlphaSwipeDistance = child.getWidth() * behavior.f;
        float endAlphaSwipeDistance = child.getWidth() * behavior.g;
        float distance = Math.abs(left - originalLeft);

        if (distance <= startAlphaSwipeDistance) {
            child.setAlpha(1f);
        } else if (distance >= endAlphaSwipeDistance) {
            child.setAlpha(0f);
        } else {
            // Generate an alpha between 0f and 1f, for the values between
            // start/endAlphaSwipeDistance
            float alpha = Math.min(Math.max(0f, 1f - ((distance - startAlphaSwipeDistance)
                    / (endAlphaSwipeDistance - startAlphaSwipeDistance))), 1f);
            // In that example, a distance of 140 px gives 1 - (140 - 40) / 200 = 0.5.
            child.setAlpha(alpha);
        }
    }

    @Override
    public final void onViewDragStateChanged(int state) {
        e_2 listener = behavior.b;
        if (listener != null) {
            i delegate = listener.s;
            switch (state) {
                case 1: // dragging
                case 2: // settling
                    // In the dragging and settling states, delegate.t goes to B5.b_2.t().B; in the
                    // idle state it goes to E. Other states are ignored, and nothing happens when
                    // there is no listener.
                    B5.b_2.t().B(delegate.t);
                    break;
                case 0: // idle
                    B5.b_2.t().E(delegate.t);
                    break;
                default:
                    // no-op
            }
        }
    }

    @Override
    public final void onViewCaptured(View child, int activePointerId) {
        this.activePointerId = activePointerId;
        // originalLeft is taken at capture, so a drag that starts mid-settle measures from the
        // current position rather than the resting one.
        this.originalLeft = child.getLeft();
        ViewParent parent = child.getParent();
        if (parent != null) {
            // behavior.d is true only while the disallow-intercept request is being made.
            behavior.d = true;
            parent.requestDisallowInterceptTouchEvent(true);
            behavior.d = false;
        }
    }

    @Override
    public final void onViewReleased(View child, float xvel, float yvel) {
        boolean flag = false;
        activePointerId = -1;
        final int childWidth = child.getWidth();
        int targetLeft;
        int targetLeftIfDismiss = childWidth;
        // A fling decides by direction alone. ANY always dismisses. START_TO_END needs positive
        // xvel in LTR or negative in RTL, and END_TO_START needs the reverse. Any other direction
        // value leaves flag false.
        if (xvel != 0f) {
            final boolean isRtl = child.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
            final int direction = behavior.e;
            if (direction == SwipeDismissBehavior.SWIPE_DIRECTION_ANY) {
                flag = true;
            } else if (direction == SwipeDismissBehavior.SWIPE_DIRECTION_START_TO_END) {
                flag = isRtl ? xvel < 0f : xvel > 0f;
            } else if (direction == SwipeDismissBehavior.SWIPE_DIRECTION_END_TO_START) {
                flag = isRtl ? xvel > 0f : xvel < 0f;
            }
        } else {
            // With no velocity, the view must have moved at least half its width. For example,
            // width 300 gives a threshold of 150 px on either side.
            final int currentLeft = child.getLeft() - originalLeft;
            final int thresholdDistance =
                    Math.round(child.getWidth() * 0.5F);
            flag = Math.abs(currentLeft) >= thresholdDistance;
        }
        if (flag) {
            // A dismissal targets one width left of originalLeft for a leftward fling, or when
            // there is no leftward fling but the view sits left of its start. Otherwise it targets
            // one width right.
            targetLeft = xvel < 0f
                    ? originalLeft - targetLeftIfDismiss
                    : child.getLeft() < originalLeft
                            ? originalLeft - targetLeftIfDismiss
                            : originalLeft + targetLeftIfDismiss;
        } else {
            targetLeft = originalLeft;
        }
        // If behavior.a.o returns true, DismissRunnable follows the settle frame by frame and
        // reports the dismissal when it ends. Otherwise a dismissal is reported at once.
        if (behavior.a.o(targetLeft, child.getTop())) {
            DismissRunnable settleAnimation = new DismissRunnable(
                    behavior, child, flag);
            child.postOnAnimation(settleAnimation);
        } else if (flag) {
            e_2 listener = behavior.b;
            if (listener != null) {
                listener.a(child);
            }
        }
    }

    @Override
    public final boolean tryCaptureView(View child, int pointerId) {
        // A second pointer cannot take over a view that is already captured, and behavior.w(child)
        // must also return true.
        return (activePointerId == -1 || activePointerId == pointerId) && behavior.w(child);
    }
}
