/*
 * Holds the grid's derived state on top of GalleryViewModel's uri-keyed combinedMedia map.
 * gridItems is rebuilt on every media change through GridObserver type 0. selectionState follows
 * two sources, selectedUris and combinedMedia, and holds only the selected uris that are still
 * keys of the media map. Media that disappears therefore drops out of selectionState while
 * selectedUris keeps it. hasSelection and getSelectedItems read these values synchronously.
 */
package app.gallery.grid;

import android.net.Uri;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptySet;
import kotlin.jvm.functions.Function1;
import app.gallery.media.GalleryViewModel;
import app.gallery.media.ObserverAdapter;
import app.gallery.media2.DateLabelCache;
import kotlin.jvm.internal.Intrinsics;
import app.media.model.MediaEntry;

/**
 * ViewModel for the grid fragment that manages grid items and selection.
 */
public final class GridViewModel extends androidx.lifecycle.ViewModel {
    public final GalleryViewModel galleryViewModel;
    public final DateLabelCache dateStringCache;
    /**
     * Holds a sorted List of headers and items, posted from a background job, so it can lag behind
     * combinedMedia.
     */
    public final androidx.lifecycle.MediatorLiveData gridItems;
    /**
     * Raw selection, which can still contain uris no longer present in the media map.
     */
    public final androidx.lifecycle.MutableLiveData selectedUris;
    public final androidx.lifecycle.MediatorLiveData selectionState;

    public GridViewModel(GalleryViewModel galleryViewModel, DateLabelCache dateStringCache) {
        super();
        Intrinsics.checkNotNullParameter(galleryViewModel, "galleryViewModel");
        this.galleryViewModel = galleryViewModel;
        this.dateStringCache = dateStringCache;

        final androidx.lifecycle.MediatorLiveData itemsMediator = new androidx.lifecycle.MediatorLiveData();
        final Function1 function1 = new GridObserver(itemsMediator, this, 0);
        itemsMediator.addSource(galleryViewModel.combinedMedia, new ObserverAdapter(6, function1));
        this.gridItems = itemsMediator;

        // The selection starts out as EmptySet.INSTANCE rather than null.
        this.selectedUris = new androidx.lifecycle.MutableLiveData(EmptySet.INSTANCE);

        final androidx.lifecycle.MediatorLiveData selectionStateMediator = new androidx.lifecycle.MediatorLiveData();
        final Function1 function12 = new GridObserver(selectionStateMediator, this, 1);
        // Both sources write the same mediator, so the last one to fire sets the value. Each
        // filters against the current media map, so the outcomes agree.
        selectionStateMediator.addSource(selectedUris, new ObserverAdapter(6, function12));
        final Function1 function13 = new GridObserver(selectionStateMediator, this, 2);
        selectionStateMediator.addSource(galleryViewModel.combinedMedia, new ObserverAdapter(6, function13));
        this.selectionState = selectionStateMediator;
    }

    public final boolean hasSelection() {
        // Reads the filtered selectionState rather than selectedUris, so uris missing from media
        // do not count, and a null value means no selection.
        Collection selected = (Collection) this.selectionState.getValue();
        return !(selected == null || selected.isEmpty());
    }

    public final Set<MediaEntry> getSelectedItems() {
        Iterable uris = (Set) selectedUris.getValue();
        Set<MediaEntry> selected;
        if (uris != null) {
            ArrayList list = new ArrayList<>();
            for (Uri uri : (Iterable<Uri>) uris) {
                // The map is read again for each uri; if it is null, every entry resolves to null
                // and the result is empty.
                Map media = (Map) galleryViewModel.combinedMedia.getValue();
                MediaEntry mediaEntry;
                if (media != null) {
                    mediaEntry = (MediaEntry) media.get(uri);
                } else {
                    mediaEntry = null;
                }
                if (mediaEntry != null) {
                    list.add(mediaEntry);
                }
            }
            // Example: selected {a, b, c} with media holding a and c gives a set of those two
            // MediaEntry values, in selection order.
            selected = CollectionsKt.toSet(list);
        } else {
            // A null selection yields EmptySet.INSTANCE, never null.
            selected = EmptySet.INSTANCE;
        }

        return selected;
    }
}
