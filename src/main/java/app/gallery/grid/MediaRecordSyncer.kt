/*
 * Sets the favorite flag on the stored records of a set of media uris. It first queries which uris
 * already have a MediaRecord row. It then updates those rows in one write and inserts a new
 * FavoriteMedia for each uri that was not found. The read runs with inTransaction false, and each
 * write runs with true.
 */
package app.gallery.grid

import android.net.Uri
import android.os.CancellationSignal
import app.gallery.dao.DaoTask
import app.gallery.dao.FavoriteMedia
import app.gallery.dao.FavoriteUpdateCallable
import app.gallery.dao.MediaRecordQueryCallable
import com.lanronex.galleryx.data.room.MediaDatabase_Impl

/**
 * Existing rows get an update carrying favorite, and uris with no row get a new FavoriteMedia
 * built with favorite.
 */
class MediaRecordSyncer(
    private val controller: GridToolbarController,
    private val uris: Set<Uri>,
    private val favorite: Boolean
) {
    suspend fun sync() {
        val mediaRecordDao = controller.mediaDatabase.mediaRecordDao()
        
        val queryStr = StringBuilder("SELECT * FROM MediaRecord WHERE uri IN (")
        val size = uris.size
        // One placeholder is added for each uri, so the count matches the bindings below. An empty
        // set adds none.
        androidx.room.util.appendPlaceholders(queryStr, size)
        queryStr.append(")")

        val statement = androidx.room.RoomSQLiteQuery.acquire(queryStr.toString(), size)
        // SQLite bind indices start at 1.
        var index = 1
        for (uri in uris) {
            statement.bindString(index++, room.DaoHelper.uriToString(uri))
        }

        val cancellationSignal = CancellationSignal()
        val existingRecords = androidx.room.CoroutinesRoom.execute(
            mediaRecordDao.component as MediaDatabase_Impl,
            false,
            cancellationSignal,
            MediaRecordQueryCallable(mediaRecordDao, statement, 1)
        ) as List<FavoriteMedia>

        // Update the records already stored, then insert the ones that are missing
        val existingUris = existingRecords.map { it.uri }
        androidx.room.CoroutinesRoom.execute(mediaRecordDao.component as MediaDatabase_Impl, true, FavoriteUpdateCallable(mediaRecordDao, existingUris, favorite))

        // A uri counts as missing when no returned row carries it. Each missing uri gets its own
        // insert call, in the set's iteration order.
        val missingUris = uris.filter { it !in existingUris }.map { FavoriteMedia(it, favorite) }
        for (record in missingUris) {
            androidx.room.CoroutinesRoom.execute(mediaRecordDao.component as MediaDatabase_Impl, true, DaoTask(mediaRecordDao, 2, record))
        }
    }
}
