package app.gallery.media

import kotlinx.coroutines.CoroutineScope

/**
 * Stores whether a folder is hidden from the gallery: an excluded folder gets an ExcludedFolder
 * row, an included one loses it.
 */
class ExcludeFolderTask(
    private val viewModel: GalleryViewModel,
    private val excluded: Boolean,
    private val bucketId: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val dao = viewModel.database.excludedFolderDao()
        if (excluded) {
            dao.insert(bucketId)
        } else {
            dao.delete(bucketId)
        }
    }
}
