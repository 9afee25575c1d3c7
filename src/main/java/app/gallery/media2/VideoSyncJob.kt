/*
 * Reads video entries through the repository's media query and merges them into the shared result
 * map. It then records the entry count and the elapsed milliseconds, and reports the count to the
 * video-read trace between its start and stop.
 */
package app.gallery.media2

import android.net.Uri
import app.gallery.dao.VideoOrientation
import app.media.model.QueryTracker
import app.stats.CountRecord
import app.metrics.TimingRecord
import java.util.concurrent.ConcurrentHashMap

class VideoSyncJob(
    private val traces: QueryTracker,
    private val timingRecord: TimingRecord,
    private val repository: ExternalStorageProvider,
    private val uriIndex: ConcurrentHashMap<Uri, Int>,
    private val mediaItems: List<VideoOrientation>,
    private val thumbnails: Map<Uri, Any>,
    private val filters: Set<Any>,
    private val resultMap: ConcurrentHashMap<Uri, Int>,
    private val countRecordArg: CountRecord
) {
    suspend fun invoke(): Unit {
        traces.readVideosTrace.start()
        // Elapsed time includes both the query and the putAll into resultMap.
        val time = System.currentTimeMillis()
        val results = repository.queryMedia(MediaType.VIDEO, uriIndex, mediaItems, thumbnails, filters)
        resultMap.putAll(results)
        countRecordArg.count = results.size
        timingRecord.duration = System.currentTimeMillis() - time
        // countRecordArg.count was set to results.size just above, so the metric equals this
        // query's result size.
        traces.readVideosTrace.putMetric("num_items", countRecordArg.count.toLong())
        traces.readVideosTrace.stop()
    }
}
