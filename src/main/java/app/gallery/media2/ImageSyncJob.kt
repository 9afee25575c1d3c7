/*
 * Reads image entries through the repository's media query and merges the returned URI-to-int map
 * into the shared result map. It then records the entry count and the elapsed milliseconds, and
 * reports the count to the image-read trace between its start and stop.
 */
package app.gallery.media2

import android.net.Uri
import app.gallery.dao.VideoOrientation
import app.media.model.QueryTracker
import app.stats.CountRecord
import app.metrics.TimingRecord
import java.util.concurrent.ConcurrentHashMap

class ImageSyncJob(
    private val traces: QueryTracker,
    private val timingRecord: TimingRecord,
    private val repository: ExternalStorageProvider,
    private val uriIndex: ConcurrentHashMap<Uri, Int>,
    private val mediaItems: List<VideoOrientation>,
    private val thumbnails: Map<Uri, Any>,
    private val filters: Set<Any>,
    private val resultMap: ConcurrentHashMap<Uri, Int>,
    private val countRecordArg: CountRecord,
    private val extras: Map<Uri, Any>
) {
    suspend fun invoke(): Unit {
        traces.readImagesTrace.start()
        // The timed span covers both the query and the merge into resultMap.
        val time = System.currentTimeMillis()
        val results = repository.queryMedia(MediaType.IMAGE, uriIndex, mediaItems, thumbnails, filters)
        resultMap.putAll(results)
        // This is the size of this query's result, not of resultMap after merging, which may
        // already hold entries or overwrite duplicates.
        countRecordArg.count = results.size
        timingRecord.duration = System.currentTimeMillis() - time
        traces.readImagesTrace.putMetric("num_items", results.size.toLong())
        traces.readImagesTrace.stop()
    }
}
