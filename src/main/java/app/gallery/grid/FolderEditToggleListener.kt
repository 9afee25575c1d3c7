/*
 * Switches the folders dialog between editing and viewing when a button is clicked. Mode 0 hides
 * the edit button, shows the done button and puts the folder adapter into EDIT. Any other mode
 * does the reverse and sets VIEW.
 */
package app.gallery.grid

import android.view.View
import com.lanronex.galleryx.gallery.grid.FoldersDialogFragment

class FolderEditToggleListener(
    private val fragment: FoldersDialogFragment,
    private val mode: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                val binding = fragment.binding
                // When the binding is null, the click does nothing.
                if (binding != null) {
                    val editButton = binding.editButton
                    editButton.setVisibility(View.GONE)
                    val doneButton = binding.doneButton
                    doneButton.setVisibility(View.VISIBLE)

                    val adapter = binding.folderList.adapter as FolderAdapter
                    adapter.mode = ViewMode.EDIT
                    // updateFolders() runs after the mode is set, so the rows are redrawn under
                    // the new mode.
                    adapter.updateFolders()
                }
            }
            else -> {
                val binding = fragment.binding
                if (binding != null) {
                    val editButton = binding.editButton
                    editButton.setVisibility(View.VISIBLE)
                    val doneButton = binding.doneButton
                    doneButton.setVisibility(View.GONE)

                    val adapter = binding.folderList.adapter as FolderAdapter
                    adapter.mode = ViewMode.VIEW
                    adapter.updateFolders()
                }
            }
        }
    }
}
