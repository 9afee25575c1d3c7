/*
 * Waits until five seconds pass with no interaction recorded on the fragment. Whenever
 * lastInteractionTime moves forward, it sleeps again for the remaining time. If the job is still
 * active, it then launches overlayResetCoroutine on the main scope.
 */
package app.slideshow

import app.coroutines.AppScopes
import com.lanronex.galleryx.gallery.slideshow.SlideshowFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

suspend fun CoroutineScope.idleTimeoutCoroutine(fragment: SlideshowFragment) {
    while (true) {
        val currentTimeMillis = System.currentTimeMillis()
        val lastInteractionTimeMillis = fragment.lastInteractionTime
        if (currentTimeMillis - lastInteractionTimeMillis < 5000L) {
            val job = this.coroutineContext[Job]
            // A context without a Job counts as active.
            if (job == null || job.isActive) {
                val timeSinceInteraction = System.currentTimeMillis() - fragment.lastInteractionTime
                // For example, an interaction 1200 ms ago gives a 3800 ms sleep, followed by
                // another check.
                val delayMillis = 5000L - timeSinceInteraction
                delay(delayMillis)
                continue
            }

            return
        }
        break
    }
    val job = this.coroutineContext[Job]
    if (job != null && !job.isActive) {
        return
    }
    AppScopes.main.launch { overlayResetCoroutine(fragment) }
}
