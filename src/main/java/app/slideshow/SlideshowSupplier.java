/*
 * Serves the fragment's lazy values from one class. Kinds 2 to 4 return the hosting activity's
 * ViewModelStore, default creation extras and default factory. Kind 1 returns a
 * SlideshowViewModelFactory over the gallery view model, and kind 0 returns a loader from
 * PhotoLoaderFactory with the viewer theme.
 */
package app.slideshow;

import app.gallery.media.GalleryViewModel;
import com.lanronex.galleryx.R;
import com.lanronex.galleryx.gallery.slideshow.SlideshowFragment;

/**
 * One supplier for several lazily built values; kind selects what invoke() returns.
 */
public final class SlideshowSupplier extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final SlideshowFragment fragment;

    public SlideshowSupplier(SlideshowFragment slideshowFragment, int kind) {
        super(0);
        this.kind = kind;
        this.fragment = slideshowFragment;
    }

    @Override
    public final Object invoke() {
        SlideshowFragment fragment = this.fragment;
        switch (this.kind) {
            case 0:
                return photo.PhotoLoaderFactory.create(fragment, R.style.Theme_GalleryX_Viewer);
            case 1:
                GalleryViewModel viewModel = fragment.getViewModel();
                return new SlideshowViewModelFactory(viewModel);
            case 2:
                // requireActivity throws when the fragment is not attached, so kinds 2 to 4 may
                // only be read while it is attached.
                return fragment.requireActivity().getViewModelStore();
            case 3:
                return fragment.requireActivity().getDefaultViewModelCreationExtras();
            case 4:
                return fragment.requireActivity().getDefaultViewModelProviderFactory();
            default:
                // Any kind below 0 or above 4 returns the fragment itself.
                return fragment;
        }
    }
}
