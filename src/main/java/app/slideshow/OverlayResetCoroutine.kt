package app.slideshow

import android.view.View
import com.lanronex.galleryx.gallery.slideshow.SlideshowFragment

/**
 * Run by idleTimeoutCoroutine once the controls were idle for 5 s: hides them and the system bars
 * again, unless the end-of-show overlay is showing. (OverlayResetCoroutine.java is the same step
 * in the other code generation, which nothing starts.)
 */
fun overlayResetCoroutine(fragment: SlideshowFragment) {
    if (fragment.binding?.overlay?.visibility != View.VISIBLE) {
        fragment.uiVisibleData.value = false
        fragment.updateSystemBars()
    }
}
