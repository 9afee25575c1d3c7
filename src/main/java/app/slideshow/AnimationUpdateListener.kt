/*
 * Moves on-screen state each animation frame, chosen by kind. Kind 0 fake-drags a ViewPager2 by
 * the distance animated since the last frame. Kind 1 invalidates the parent of a DecorActionBar's
 * container view. Any other kind copies the animated float elevation onto a MaterialShapeDrawable
 * and onto the app bar's status-bar foreground. target and extra are cast according to kind, so a
 * caller passing the wrong types gets a ClassCastException on the first frame.
 */
package app.slideshow

import com.google.android.material.shape.MaterialShapeDrawable
import android.animation.ValueAnimator
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.appbar.AppBarLayout
import app.toolbar.ActionBarUpdateListener
import app.toolbar.DecorActionBar
import kotlin.jvm.internal.Ref

internal class AnimationUpdateListener(
    val target: Any?,
    val kind: Int,
    val extra: Any?
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animator: ValueAnimator) {
        when (kind) {
            0 -> {
                // dragged.element holds the part of the animated value already applied to the
                // pager, so it must start at 0 when the animator starts at 0.
                val dragged = target as Ref.IntRef
                val viewPager2Instance = extra as ViewPager2
                val animatedValue = animator.animatedValue
                val positiveIntValue = animatedValue as Int
                // Drag the pager by the distance animated since the previous frame
                val floatValue = -(positiveIntValue - dragged.element).toFloat()
                viewPager2Instance.fakeDragBy(floatValue)

                // Saving the value makes the next delta relative. For example, values 0, 120 and
                // 300 give drags of 0, -120 and -180.
                dragged.element = positiveIntValue

                return
            }

            1 -> {
                val parentPtr = (target as ActionBarUpdateListener).actionBar
                val viewPtr = (parentPtr as DecorActionBar).containerView.parent as View
                viewPtr.invalidate()
                return
            }

            else -> {
                val appBar = target as AppBarLayout
                val animatedValue = animator.animatedValue
                val floatValue = animatedValue as Float
                val statusBarColor = extra as MaterialShapeDrawable
                statusBarColor.elevation = floatValue

                val statusBarBackgroundInstance = appBar.statusBarForeground
                // The status-bar foreground gets the elevation only when it is a shape drawable;
                // any other foreground is left as it is.
                if (statusBarBackgroundInstance is MaterialShapeDrawable) {
                    statusBarBackgroundInstance.elevation = floatValue
                }

                return
            }
        }
    }
}
