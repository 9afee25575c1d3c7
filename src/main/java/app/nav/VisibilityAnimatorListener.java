/*
 * Animator listener that sets the target view's visibility once the animation ends.
 */
package app.nav;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import kotlin.jvm.internal.Intrinsics;

public final class VisibilityAnimatorListener extends AnimatorListenerAdapter {

    public final int endVisibility;

    public final View target;

    public VisibilityAnimatorListener(View target, int endVisibility) {
        super();
        this.endVisibility = endVisibility;
        this.target = target;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        // Only View.VISIBLE is applied as given. Any other endVisibility, including INVISIBLE,
        // ends as GONE.
        switch (endVisibility) {
            case View.VISIBLE:
                // A null animation throws here before the visibility changes.
                Intrinsics.checkNotNullParameter(animation, "animation");
                target.setVisibility(View.VISIBLE);
                break;
            default:
                Intrinsics.checkNotNullParameter(animation, "animation");
                target.setVisibility(View.GONE);
                break;
        }
    }
}
