package app.export

import app.export.DetailBackCallback as PhotoActions
import app.gallery.dao.MediaUri
import app.gallery.dao.FavoriteMedia
import app.media.model.MediaEntry
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine block that flips whether the entry's uri, with this locality, has a record.
 */
class PhotoRecordSync(
    val owner: PhotoActions,
    val entry: MediaEntry,
    val isLocal: Boolean
) : suspend (CoroutineScope) -> Unit {
    /** DetailBackCallback.updateFlag passes a continuation as well, which the block does not need. */
    constructor(owner: PhotoActions, entry: MediaEntry, isLocal: Boolean, continuation: Continuation<*>?) : this(owner, entry, isLocal)

    override suspend fun invoke(scope: CoroutineScope) {
        val dao = owner.database.mediaRecordDao()
        // Removes an existing record; adds one when there was none.
        val row = MediaUri(entry.data.uri, isLocal)
        val removed = dao.delete(row)
        // delete reports how many rows matched; zero means no record existed for this uri and
        // locality.
        if (removed == 0) {
            val fav = FavoriteMedia(entry.data.uri, isLocal)
            dao.insert(fav)
        }
    }
}

/** The owner's database under the name the block reads. */
private val PhotoActions.database get() = mediaDatabase
