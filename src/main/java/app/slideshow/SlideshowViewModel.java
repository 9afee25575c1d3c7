package app.slideshow;

import android.net.Uri;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.gallery.media.GalleryViewModel;
import app.media.model.MediaEntry;
import app.media.model.PhotoEntry;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * What the slideshow shows and how: the photos of the gallery's current view (or only the ones
 * picked in the grid), the motion effect and music switches, and the time each slide stays.
 */
public final class SlideshowViewModel extends ViewModel {
    public final GalleryViewModel galleryViewModel;
    /** Uris picked in the grid; null or empty shows every photo of the current view. */
    public final MutableLiveData selectedUris = new MutableLiveData();
    public final MutableLiveData motionEffectEnabled = new MutableLiveData(Boolean.TRUE);
    public final MutableLiveData musicEnabled = new MutableLiveData(Boolean.TRUE);
    /** How many slide durations a slide stays: SlideshowSpeed.speedDivisor (3 slow to 1 fast). */
    public final MutableLiveData speed = new MutableLiveData(SlideshowSpeed.FAST.speedDivisor);
    /** One slide's base duration: the music's beat when music plays, else 2000 ms. */
    public final MutableLiveData slideDurationMillis = new MutableLiveData(2000L);

    private List<MediaEntry> items;
    private Object itemsSelection;

    public SlideshowViewModel(GalleryViewModel galleryViewModel) {
        this.galleryViewModel = galleryViewModel;
    }

    /** The photos to show, in the gallery's order. */
    public final List<MediaEntry> getItems() {
        Object selection = this.selectedUris.getValue();
        if (this.items == null || selection != this.itemsSelection) {
            Collection picked = (Collection) selection;
            Map media = (Map) this.galleryViewModel.combinedMedia.getValue();
            List<MediaEntry> photos = new ArrayList<>();
            if (media != null) {
                for (MediaEntry entry : (Collection<MediaEntry>) media.values()) {
                    if (entry instanceof PhotoEntry
                            && (picked == null || picked.isEmpty() || picked.contains(entry.getData().uri))) {
                        photos.add(entry);
                    }
                }
            }
            this.items = photos;
            this.itemsSelection = selection;
        }
        return this.items;
    }

    public final List<Uri> getUris() {
        List<Uri> uris = new ArrayList<>();
        for (MediaEntry entry : getItems()) {
            uris.add(entry.getData().uri);
        }
        return uris;
    }

    /** How long a slide stays, in milliseconds. */
    public final long slideInterval() {
        return (Long) this.slideDurationMillis.getValue() * (Integer) this.speed.getValue();
    }
}
