package app.gallery.grid;

import com.lanronex.galleryx.gallery.grid.FoldersDialogFragment;

import app.gallery.media.MediaTypeFilter;
import app.runtime.Checks;
import app.toggle.ButtonCheckedListener;

public final class FolderOptionListener implements ButtonCheckedListener {
    public final FoldersDialogFragment owner;

    public FolderOptionListener(FoldersDialogFragment foldersDialogFragment) {
        this.owner = foldersDialogFragment;
    }

    @Override
    public final void onButtonChecked(int i, boolean z) {
        FoldersDialogFragment foldersDialogFragment = this.owner;
        Checks.checkParam("this$0", foldersDialogFragment);

        // Only the checked event changes the filter; the uncheck of the previous button is
        // ignored.
        if (z) {
            androidx.lifecycle.B_2 mediaFilter = foldersDialogFragment.getViewModel().mediaFilter;
            // Every id except the two matched below, the first listed id included, yields ALL.
            MediaTypeFilter mediaTypeFilter = MediaTypeFilter.ALL;
            if (i != 2131362206) {
                if (i == 2131362207) {
                    mediaTypeFilter = MediaTypeFilter.IMAGES;
                } else if (i == 2131362209) {
                    mediaTypeFilter = MediaTypeFilter.VIDEOS;
                }
            }
            mediaFilter.k(mediaTypeFilter);
        }
    }
}
