/*
 * Lets ViewModelProvider build a SlideshowViewModel over the GalleryViewModel this factory was
 * given.
 */
package app.slideshow;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.gallery.media.GalleryViewModel;

/**
 * Creates the slideshow's view model over the gallery's.
 */
public final class SlideshowViewModelFactory implements ViewModelProvider.Factory {
    public final GalleryViewModel galleryViewModel;

    public SlideshowViewModelFactory(GalleryViewModel galleryViewModel) {
        this.galleryViewModel = galleryViewModel;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // Any requested class gets a SlideshowViewModel; cast throws ClassCastException when
        // modelClass cannot hold one.
        return modelClass.cast(new SlideshowViewModel(this.galleryViewModel));
    }
}
