/*
 * Brackets an animator with a ViewPager2 fake drag: the drag begins when the animation starts and
 * ends when it ends. Between those two calls, the pager can be moved as if the user were swiping.
 * Cancel and repeat only check their argument.
 */
package app.slideshow;


import android.animation.Animator;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import kotlin.jvm.internal.Intrinsics;

public final class PagerAnimatorListener implements Animator.AnimatorListener {
    public final ViewPager2 pager;

    public PagerAnimatorListener(ViewPager2 viewPager2) {
        this.pager = viewPager2;
    }

    public void onAnimationCancel(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animation");
    }

    public void onAnimationEnd(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animation");
        // By the Animator contract, a cancelled animation still reaches onAnimationEnd after
        // onAnimationCancel, so the fake drag is ended on cancel as well.
        this.pager.endFakeDrag();
    }

    public void onAnimationRepeat(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animation");
    }

    public void onAnimationStart(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animation");
        // Prepares a drag from rest; a drag already in progress is left as it is.
        this.pager.beginFakeDrag();
    }
}
