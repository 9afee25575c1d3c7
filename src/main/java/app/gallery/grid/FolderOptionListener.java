/*
 * Maps a checked button in the folder dialog's media-filter toggle group to a MediaTypeFilter and
 * writes it into the dialog view model's mediaFilter LiveData.
 */
package app.gallery.grid;

import com.lanronex.galleryx.R;
import com.lanronex.galleryx.gallery.grid.FoldersDialogFragment;

import app.gallery.media.MediaTypeFilter;
import kotlin.jvm.internal.Intrinsics;
import com.google.android.material.button.MaterialButtonToggleGroup;

public final class FolderOptionListener implements MaterialButtonToggleGroup.OnButtonCheckedListener {
    public final FoldersDialogFragment owner;

    public FolderOptionListener(FoldersDialogFragment foldersDialogFragment) {
        this.owner = foldersDialogFragment;
    }

    @Override
    public final void onButtonChecked(MaterialButtonToggleGroup group, int checkedId, boolean isChecked) {
        FoldersDialogFragment foldersDialogFragment = this.owner;
        Intrinsics.checkNotNullParameter(foldersDialogFragment, "this$0");

        // Unchecked events are ignored, so when the checked button changes in a single-selection
        // group, only the newly checked button causes a write.
        if (isChecked) {
            androidx.lifecycle.MutableLiveData mediaFilter = foldersDialogFragment.getViewModel().mediaFilter;
            // ALL is the default, so both filter_all and any id not handled below end up as ALL.
            MediaTypeFilter mediaTypeFilter = MediaTypeFilter.ALL;
            if (checkedId != R.id.filter_all) {
                if (checkedId == R.id.filter_images) {
                    mediaTypeFilter = MediaTypeFilter.IMAGES;
                } else if (checkedId == R.id.filter_videos) {
                    mediaTypeFilter = MediaTypeFilter.VIDEOS;
                }
            }
            // LiveData.setValue must run on the main thread, and toggle group callbacks arrive
            // there.
            mediaFilter.setValue(mediaTypeFilter);
        }
    }
}
