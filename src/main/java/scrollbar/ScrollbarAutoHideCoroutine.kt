package scrollbar

import app.coroutines.AppScopes
import android.view.View
import com.lanronex.galleryx.gallery.grid.fastscroll.FastScrollbar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation

internal suspend fun scrollbarAutoHideCoroutine(scrollbar: FastScrollbar) {
    // Re-checks after each sleep, so a scroll during the wait restarts the 2000 ms idle window
    // before hiding.
    while (System.currentTimeMillis() - scrollbar.lastScrollTime < 2000L) {
        delay(2000L - (System.currentTimeMillis() - scrollbar.lastScrollTime))
    }
    AppScopes.main.launch { hideScrollbar(scrollbar) }
}

/** Hides the fast-scroll handle and its bubble; the next scroll shows them again (GridScrollListener). */
internal fun hideScrollbar(scrollbar: FastScrollbar) {
    (scrollbar.bindings.handleContainer as View).visibility = View.INVISIBLE
}

/** The auto-hide timer GridScrollListener launches after a scroll; the continuation is not used. */
class ScrollbarAutoHideCoroutine(
    private val scrollbar: FastScrollbar,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = scrollbarAutoHideCoroutine(scrollbar)
}
