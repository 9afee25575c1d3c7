package app.gallery.grid

import com.lanronex.galleryx.gallery.grid.FoldersDialogFragment

/**
 * Type 0 replaces the adapter's folders with the list passed in. Type 1 only calls
 * updateFolders(). Any other type calls fragment.updateEmptyState().
 */
class FolderDialogCallback(
    private val fragment: FoldersDialogFragment,
    private val type: Int
) : Function1<Any?, Unit> {
    
    override fun invoke(p1: Any?) {
        when (type) {
            0 -> {
                val folders = p1 as List<*>
                // Unlike the edit toggle, a null binding throws here instead of being skipped.
                val binding = fragment.binding!!
                val adapter = binding.folderList.adapter as FolderAdapter
                adapter.folders = folders
                adapter.updateFolders()
            }
            1 -> {
                val binding = fragment.binding!!
                val adapter = binding.folderList.adapter as FolderAdapter
                adapter.updateFolders()
            }
            else -> {
                fragment.updateEmptyState()
            }
        }
    }
}
