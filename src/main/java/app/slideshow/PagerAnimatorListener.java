package app.slideshow;


import android.animation.Animator;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Couples an Animator to the pager's drag state: start prepares a drag from rest, end settles the
 * pager.
 */
public final class PagerAnimatorListener implements Animator.AnimatorListener {
    public final ViewPager2 pager;

    public PagerAnimatorListener(ViewPager2 viewPager2) {
        this.pager = viewPager2;
    }

    public void onAnimationCancel(Animator animator) {
        m6.h_2.e("animation", animator);
    }

    public void onAnimationEnd(Animator animator) {
        m6.h_2.e("animation", animator);
        b2.b_2 dragger = this.pager.F;
        b2.e_2 scrollAdapter = dragger.b;
        // Nothing happens on end unless scrollAdapter.m is still set.
        if (scrollAdapter.m) {
            if (scrollAdapter.m || scrollAdapter.f != 1) {
                scrollAdapter.m = false;
                scrollAdapter.g();
                b2.d_2 values = scrollAdapter.g;
                if (values.c == 0) {
                    int i = values.b;
                    if (i != scrollAdapter.h) {
                        scrollAdapter.c(i);
                    }
                    scrollAdapter.d(0);
                    scrollAdapter.e();
                } else {
                    scrollAdapter.d(2);
                }
            }
            VelocityTracker velocityTracker = dragger.d;
            // Velocity in pixels per second, capped at the maximum fling velocity stored in
            // dragger.e at start.
            velocityTracker.computeCurrentVelocity(1000, dragger.e);
            int xVelocity = (int) velocityTracker.getXVelocity();
            int yVelocity = (int) velocityTracker.getYVelocity();
            // When the velocity is not taken as a fling, the nearest view is scrolled into place;
            // a zero distance skips the scroll.
            if (!dragger.c.I(xVelocity, yVelocity)) {
                ViewPager2 viewPager2 = dragger.a;
                View snapView = viewPager2.C.e(viewPager2.y);
                if (snapView != null) {
                    int[] distances = viewPager2.C.b(viewPager2.y, snapView);
                    int i2 = distances[0];
                    if (!(i2 == 0 && distances[1] == 0)) {
                        viewPager2.B.j0(i2, distances[1], false);
                    }
                }
            }
        }
    }

    public void onAnimationRepeat(Animator animator) {
        m6.h_2.e("animation", animator);
    }

    public void onAnimationStart(Animator animator) {
        m6.h_2.e("animation", animator);
        // Prepares a drag from rest; a drag already in progress is left as it is.
        this.pager.beginFakeDrag();
    }
}
