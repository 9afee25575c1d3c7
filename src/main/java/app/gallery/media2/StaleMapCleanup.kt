package app.gallery.media2

import android.net.Uri
import app.gallery.dao.DaoTask
import app.room.RoomCoroutineHelper

class StaleMapCleanup(
    private val existingUris: Map<Uri, *>,
    private val knownUris: Map<Uri, *>,
    private val repositoryRef: ExternalStorageProvider
) {
    suspend fun invoke(): Unit {
        val existingSet = existingUris.keys
        val sourceSet = knownUris
        val repo = repositoryRef
        // Each URI missing from knownUris gets its own videoOrientationDao task; nothing runs when
        // existingUris is empty.
        existingSet.forEach { uri ->
            if (!sourceSet.containsKey(uri)) {
                val dao = repo.database.videoOrientationDao()
                // The task index selects which of the DAO's queries runs
                RoomCoroutineHelper.execute(dao.db, DaoTask(dao, 6, uri))
            }
        }
    }
}
