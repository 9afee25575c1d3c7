package app.slideshow

import com.lanronex.galleryx.gallery.slideshow.SlideshowFragment

/**
 * Run by idleTimeoutCoroutine once the controls were idle for 5 s: the step of OverlayResetCoroutine
 * (hides them and the system bars again, unless the end-of-show overlay is showing).
 */
fun overlayResetCoroutine(fragment: SlideshowFragment) {
    OverlayResetCoroutine(fragment, null).invokeSuspend(Unit)
}
