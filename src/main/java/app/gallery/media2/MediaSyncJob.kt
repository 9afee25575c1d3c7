/*
 * Refreshes video orientations in two batches, saves each result through the video-orientation
 * DAO, and then launches DetailClickListener on the background scope. The first sizeLevels[0]
 * items run on the priority scope with the flag set to true, and the rest run on the background
 * scope. Listeners are detached on the cancel path and again after both batches.
 */
package app.gallery.media2

import android.net.Uri
import app.gallery.dao.DaoTask
import app.gallery.dao.VideoOrientation
import app.gallery.work.WorkScopes
import app.media.model.QueryTracker
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.launch
import app.room.RoomCoroutineHelper

class MediaSyncJob(
    private val traces: QueryTracker,
    private val repositoryRef: ExternalStorageProvider,
    private val items: List<Any>,
    private val extras: Map<Uri, Any>
) {
    suspend fun invoke(): Unit {
        val repo = repositoryRef
        val list = repo.listeners
        // Cancellation is checked only once, here, before any trace starts. After this point the
        // signal is just passed down to each refresh call.
        if (traces.cancellationSignal.isCanceled) {
            list.forEach { it.detach() }
            return
        }
        traces.readVideoMetadataTrace.start()
        traces.readVideoMetadataEarlyUpdateTrace.start()
        val map = ConcurrentHashMap<Uri, Int>()
        val count = ExternalStorageProvider.sizeLevels[0]
        // The end index is clamped to the list size, so with 10 items and a level of 50 the batch
        // holds all 10. With no items, the batch is empty.
        val sublist = items.subList(0, if (count > items.size) items.size else count)
        map.putAll(repo.refreshOrientations(sublist, traces.cancellationSignal, extras, WorkScopes.priority, true))
        traces.readVideoMetadataEarlyUpdateTrace.stop()
        // If the level is 50 and there are 120 items, this batch is items 50 through 119. If there
        // are 50 items or fewer, this branch is skipped.
        if (items.size > ExternalStorageProvider.sizeLevels[0]) {
            val larger = items.subList(ExternalStorageProvider.sizeLevels[0], items.size)
            map.putAll(repo.refreshOrientations(larger, traces.cancellationSignal, extras, WorkScopes.background, false))
        }
        list.forEach { it.detach() }
        // The count is the number of distinct URIs after both batches merge, not the number of
        // input items.
        traces.readVideoMetadataTrace.putMetric("num_items", map.size.toLong())
        traces.readVideoMetadataTrace.stop()
        val dao2 = repo.database.videoOrientationDao()
        map.forEach { (k, v) ->
            val item = VideoOrientation(k, v)
            // The task index selects which of the DAO's queries runs
            RoomCoroutineHelper.execute(dao2.db, DaoTask(dao2, 5, item))
        }
        WorkScopes.background.launch { DetailClickListener(extras).invoke() }
    }
}
