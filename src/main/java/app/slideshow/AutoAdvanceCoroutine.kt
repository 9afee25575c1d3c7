/*
 * Advances a slideshow pager one page per slide interval until it reaches the last page. Each step
 * waits the interval, then stops if the action's timestamp no longer equals delayMs. Otherwise it
 * fake-drags one pager width over a third of the interval through AnimationUpdateListener and
 * PagerAnimatorListener, and counts the step on the action's statistics. When the loop breaks with
 * the pager on its last page, the overlay and the system UI are shown again.
 */
package app.slideshow

import android.animation.ValueAnimator
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import com.lanronex.galleryx.gallery.slideshow.SlideshowFragment
import kotlinx.coroutines.delay
import kotlin.jvm.internal.Ref

internal suspend fun autoAdvanceCoroutine(
    fragment: SlideshowFragment,
    action: SlideshowAction,
    delayMs: Long
) {
    val adapter = fragment.binding?.pager?.let { it.adapter }
    val itemCount = if (adapter != null) { adapter.itemCount } else { 0 }
    // With an empty adapter or no binding there is nothing to advance, so the function returns
    // before the overlay code runs.
    if (itemCount == 0) {
        return
    }
    val lastIndex = itemCount - 1
    while (true) {
        // A missing binding or pager becomes Int.MAX_VALUE, which ends the loop just as reaching
        // the last page does.
        if ((fragment.binding?.pager?.currentItem ?: Int.MAX_VALUE) < lastIndex) {
            val slideIntervalMs = fragment.getSettingsViewModel().slideInterval()
            delay(slideIntervalMs)
            // A newer slideshow run has replaced this one
            if (action.timestamp != delayMs) {
                break
            }
            val binding = fragment.binding
            if (binding != null) {
                val pager = binding.pager

                val pagerWidth = pager.width
                val nextIndex = pager.currentItem + 1
                // For example, a 3000 ms interval gives a 1000 ms drag animation.
                val animationDurationMs = fragment.getSettingsViewModel().slideInterval() / 3L

                val interpolator = AccelerateDecelerateInterpolator()

                val dragged = Ref.IntRef()

                // nextIndex is currentItem + 1, so this is 1 and the animator runs from 0 to
                // exactly one pager width.
                val startValue = nextIndex - pager.currentItem

                val valueAnimator = ValueAnimator.ofInt(0, startValue * pagerWidth)
                action.progressAnimator = valueAnimator
                if (valueAnimator != null) {
                    val animatorUpdateListener = AnimationUpdateListener(
                        target = dragged,
                        kind = 0,
                        extra = pager
                    )
                    valueAnimator.addUpdateListener(animatorUpdateListener)
                    val animatorListener = PagerAnimatorListener(pager)
                    valueAnimator.addListener(animatorListener)
                    valueAnimator.setInterpolator(interpolator)
                    valueAnimator.setDuration(animationDurationMs)
                    valueAnimator.start()
                }

                val statistics = action.statistics as SunTimesCalculator
                // This counts each started advance; the cast throws if statistics holds any other
                // type.
                statistics.state++
                continue
            }

            // If the binding disappeared during the delay, the function returns without showing
            // the overlay.
            return
        }
        break
    }
    val lastFragmentBinding = fragment.binding
    // Reached after a break, including one caused by a newer run. The overlay is shown only if the
    // pager is on the last page at that moment.
    if (lastFragmentBinding?.pager?.currentItem == lastIndex) {
        val overlayView = fragment.binding?.overlay
        overlayView?.setVisibility(View.VISIBLE)
        fragment.uiVisibleData.value = true
        fragment.updateSystemBars()
    }
}
