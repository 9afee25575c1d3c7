package app.export;

import com.lanronex.galleryx.R;

import kotlin.jvm.internal.Intrinsics;

/**
 * Action bound to a {@link PhotoViewFragment}, selected by {@code kind}.
 */
public final class OwnerAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {

    public final int kind;
    public final PhotoViewFragment owner;

    public OwnerAction(PhotoViewFragment owner, int kind) {
        super(0);
        this.kind = kind;
        this.owner = owner;
    }

    /**
     * Kinds 0, 1 and 4 and up return a value from the owner; kinds 2 and 3 only act and return the
     * unit value. Every kind above 5 reaches requireActivity().getDefaultViewModelProviderFactory().
     */
    @Override
    public final Object invoke() {
        kotlin.Unit unitValue = kotlin.Unit.INSTANCE;
        PhotoViewFragment fragment = owner;
        switch (kind) {
            case 0:
                return fragment.requireParentFragment();
            case 1:
                return photo.PhotoLoaderFactory.create(fragment, R.style.Theme_GalleryX_Viewer);
            case 2:
                // A null or false enabled value counts as disabled, so hideActiveView runs.
                if (Intrinsics.areEqual(fragment.getDetailViewModel().enabled.getValue(), Boolean.TRUE)) {
                    fragment.switchPhotoView();
                } else {
                    fragment.hideActiveView();
                }
                return unitValue;
            case 3:
                fragment.switchPhotoView();
                return unitValue;
            case 4:
                return fragment.requireActivity().getViewModelStore();
            case 5:
                return fragment.requireActivity().getDefaultViewModelCreationExtras();
            default:
                return fragment.requireActivity().getDefaultViewModelProviderFactory();
        }
    }
}
