package app.media.model

import app.gallery.media.MediaObserver
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Reloads the gallery after MediaStore reported a change. Changes come in bursts (a camera
 * writing a file, another app deleting several), so the reload waits for the burst to settle and
 * runs once for all of it.
 */
class MediaChangeTask(private val observer: MediaObserver) : suspend (CoroutineScope) -> Unit {
    /** As MediaObserver makes it: every change reloads the same way, and a launched task needs no completion. */
    constructor(observer: MediaObserver, selfChange: Boolean, completion: Continuation<Unit>?) : this(observer)

    override suspend fun invoke(scope: CoroutineScope) {
        delay(SETTLE_MILLIS)
        observer.lastChange = System.currentTimeMillis()
        // Changes from here on schedule a new reload.
        observer.reloading.set(false)
        val activity = observer.activity
        // Without read access the load would find nothing; the permission screen loads it later.
        if (!activity.isDestroyed && activity.getMissingPermissions().isEmpty()) {
            activity.loadGallery()
        }
    }

    private companion object {
        const val SETTLE_MILLIS = 1000L
    }
}
