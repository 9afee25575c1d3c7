package scrollbar

import app.coroutines.AppScopes
import com.lanronex.galleryx.gallery.grid.fastscroll.FastScrollbar
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal suspend fun scrollbarAutoHideCoroutine(scrollbar: FastScrollbar) {
    // Re-checks after each sleep, so a scroll during the wait restarts the 2000 ms idle window
    // before hiding.
    while (System.currentTimeMillis() - scrollbar.lastScrollTime < 2000L) {
        delay(2000L - (System.currentTimeMillis() - scrollbar.lastScrollTime))
    }
    AppScopes.main.launch { hideScrollbar(scrollbar) }
}
