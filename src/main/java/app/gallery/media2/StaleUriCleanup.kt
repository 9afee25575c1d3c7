/*
 * For every stored URI that is absent from knownUris, this queues one galleryComponent DAO task
 * with index 4. If storedUris is empty, nothing runs.
 */
package app.gallery.media2

import android.net.Uri
import app.gallery.dao.DaoTask
import com.lanronex.galleryx.data.room.MediaDatabase_Impl
import java.util.concurrent.ConcurrentHashMap
import app.room.RoomCoroutineHelper

class StaleUriCleanup(
    private val storedUris: Map<Uri, *>,
    private val knownUris: ConcurrentHashMap<Uri, *>,
    private val repositoryRef: ExternalStorageProvider
) {
    suspend fun invoke(): Unit {
        val storedSet = storedUris.keys
        val sourceSet = knownUris
        val repo = repositoryRef
        // Each URI gets its own task, so removing N stale URIs issues N separate executions.
        storedSet.forEach { uri ->
            if (!sourceSet.containsKey(uri)) {
                val dao = repo.database.galleryComponent()
                // The task index selects which of the DAO's queries runs
                RoomCoroutineHelper.execute(dao.db as MediaDatabase_Impl, DaoTask(dao, 4, uri))
            }
        }
    }
}
