package app.export

import app.gallery.dao.MediaUri
import app.gallery.dao.FavoriteMedia
import app.media.model.MediaEntry
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine block that flips whether the entry's uri, with this favorite flag, has a record.
 */
class PhotoRecordSync(
    val owner: DetailBackCallback,
    val entry: MediaEntry,
    val isFavorite: Boolean
) : suspend (CoroutineScope) -> Unit {
    /** DetailBackCallback.updateFlag passes a continuation as well, which the block does not need. */
    constructor(owner: DetailBackCallback, entry: MediaEntry, isFavorite: Boolean, continuation: Continuation<*>?) : this(owner, entry, isFavorite)

    override suspend fun invoke(scope: CoroutineScope) {
        val dao = owner.mediaDatabase.mediaRecordDao()
        // Removes an existing record; adds one when there was none.
        val row = MediaUri(entry.data.uri, isFavorite)
        val removed = dao.delete(row)
        // delete reports how many rows matched; zero means no record existed for this uri and
        // favorite flag.
        if (removed == 0) {
            val fav = FavoriteMedia(entry.data.uri, isFavorite)
            dao.insert(fav)
        }
    }
}
