/*
 * Handles a load completion for a PhotoDetailFragment through two arguments that are never read,
 * and returns Z5.k_2.a in every case. Kind 0 calls d0 on the fragment's P when P is set; any other
 * kind first sets the detail image's visibility. Both paths then pass TRUE to photoLoadedListener
 * when shouldReportLoaded() agrees and a listener exists.
 */
package app.export;

import app.binding.DetailBinding;

import android.widget.ImageView;

/**
 * Image load callback for a {@link PhotoDetailFragment}
 */
public final class ImageLoadHandler extends m6.i implements l6.p_2 {

    /**
     * Zero takes the P branch; every other value takes the visibility branch.
     */
    public final int kind;
    public final PhotoDetailFragment owner;

    public ImageLoadHandler(PhotoDetailFragment owner, int kind) {
        super(2);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object h(Object bitmap, Object exception) {
        Z5.k_2 unitValue = Z5.k_2.a;
        PhotoDetailFragment fragment = owner;
        switch (kind) {
            case 0: {
                j0.B_2 parentFragment = fragment.P;
                if (parentFragment != null) {
                    // Runs before the loaded listener is notified, and is skipped when P is
                    // null.
                    parentFragment.d0();
                }
                if (fragment.shouldReportLoaded()) {
                    BooleanSink function1 = fragment.photoLoadedListener;
                    if (function1 != null) {
                        function1.c(Boolean.TRUE);
                    }
                }
                return unitValue;
            }
            default: {
                DetailBinding detailBinding = fragment.binding;
                ImageView image = detailBinding != null ? (ImageView) detailBinding.imageView : null;
                if (image != null) {
                    // A displayed photo hides this ImageView as INVISIBLE (4), which keeps its
                    // layout space; otherwise it becomes VISIBLE (0).
                    int visibility = PhotoDetailFragment.isPhotoDisplayed(fragment) ? 4 : 0;
                    image.setVisibility(visibility);
                }
                if (fragment.shouldReportLoaded()) {
                    BooleanSink function12 = fragment.photoLoadedListener;
                    if (function12 != null) {
                        function12.c(Boolean.TRUE);
                    }
                }
                return unitValue;
            }
        }
    }
}
