/*
 * Forwards a click on a folder row to its holder's listener as onFolderSelected, with the bucket
 * id captured when the row was bound.
 */
package app.gallery.grid;

import android.view.View;

public final class FolderClickListener implements View.OnClickListener {
    public final FolderViewHolder holder;
    public final DisplayFolder folder;

    public FolderClickListener(FolderViewHolder folderViewHolder, DisplayFolder displayFolder) {
        this.holder = folderViewHolder;
        this.folder = displayFolder;
    }

    @Override
    public final void onClick(View v) {
        this.holder.listener.onFolderSelected(this.folder.bucketId);
    }
}
