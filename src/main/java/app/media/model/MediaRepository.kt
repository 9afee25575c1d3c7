package app.media.model

import android.net.Uri
import java.util.concurrent.ConcurrentHashMap

/**
 * Source of the gallery's media library.
 */
interface MediaRepository {
    /**
     * Reads every photo and video into [media], the folders into [buckets] and their counts into
     * [bucketStats], replacing what the maps held.
     */
    suspend fun loadLibrary(
        media: ConcurrentHashMap<Uri, MediaEntry>,
        buckets: LinkedHashMap<Int, Bucket>,
        bucketStats: LinkedHashMap<Int, BucketStats>,
        tracker: QueryTracker,
    )
}
