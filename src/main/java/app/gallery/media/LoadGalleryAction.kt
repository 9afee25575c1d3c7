package app.gallery.media

import analytics.AnalyticsProvider
import android.net.Uri
import android.os.CancellationSignal
import app.gallery.media2.ExternalStorageProvider
import app.media.model.Bucket
import app.media.model.BucketStats
import app.media.model.MediaEntry
import app.media.model.MediaRepository
import app.media.model.QueryTracker
import com.google.firebase.perf.metrics.Trace
import com.lanronex.galleryx.gallery.GalleryActivity
import java.util.WeakHashMap
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Loads the media library for the gallery: the repository fills fresh maps, and a
 * [MediaListUpdater] listening to it publishes them to the view model. Loads run one at a time:
 * the repository tells every listener when a load is done, and the listener of a load still
 * running would publish its empty maps.
 */
class LoadGalleryAction(private val activity: GalleryActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val repository = activity.mediaRepository ?: return
        loadsOf(repository).withLock { load(repository) }
    }

    private suspend fun load(repository: MediaRepository) {
        val media = ConcurrentHashMap<Uri, MediaEntry>()
        val buckets = LinkedHashMap<Int, Bucket>()
        val bucketStats = LinkedHashMap<Int, BucketStats>()
        val updater = MediaListUpdater(activity, media, buckets, bucketStats)
        val listeners = (repository as ExternalStorageProvider).listeners
        listeners.add(updater)
        // Each load gets its own signal; the activity cancels it when it pauses.
        val signal = CancellationSignal()
        activity.cancellationSignal = signal
        val tracker = QueryTracker(
            Trace.create("readImagesTrace"),
            Trace.create("readVideosTrace"),
            Trace.create("readVideoMetadataEarlyUpdateTrace"),
            Trace.create("readVideoMetadataTrace"),
            signal,
            activity.getViewModel().analytics ?: AnalyticsProvider.get(),
        )
        repository.loadLibrary(media, buckets, bucketStats, tracker)
        // A load cancelled before it started notifies nobody, so its listener is dropped here.
        if (signal.isCanceled) {
            listeners.remove(updater)
        }
    }

    private companion object {
        /** One lock for each repository (one for each start of the app). */
        val loads = WeakHashMap<MediaRepository, Mutex>()

        fun loadsOf(repository: MediaRepository) = synchronized(loads) { loads.getOrPut(repository) { Mutex() } }
    }
}
