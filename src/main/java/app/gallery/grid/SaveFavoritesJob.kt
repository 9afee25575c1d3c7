package app.gallery.grid

import android.net.Uri
import kotlinx.coroutines.CoroutineScope

/**
 * Background job of the selection toolbar's favorite buttons: stores the new favorite flag of the
 * selected uris in MediaRecord.
 */
class SaveFavoritesJob(
    private val controller: GridToolbarController,
    private val uris: Set<Uri>,
    private val favorite: Boolean,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        MediaRecordSyncer(controller, uris, favorite).sync()
    }
}
