package app.gallery.grid;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import app.gallery.media.GalleryViewModel;
import app.media.model.MediaEntry;

import app.holder.TripleHolder;
import com.lanronex.galleryx.R;
import com.lanronex.galleryx.gallery.grid.GridFragment;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.function.Consumer;

/**
 * The grid's selection: the uris picked so far, and the bound tiles whose check marks follow it.
 * The grid's view holders reach it through viewHolderListener; a tap or long press changes
 * selectedUris and notifySelectionChanged publishes it to the GridViewModel.
 */
public final class GridController implements Consumer<Uri> {
    public final GalleryViewModel galleryViewModel;
    public final GridViewModel gridViewModel;
    public final GridFragment fragment;
    public final TripleHolder viewHolderListener;
    public final LinkedHashSet<Uri> selectedUris = new LinkedHashSet<>();
    /** The tile bound for each grid item. */
    public final LinkedHashMap<MediaItem, ViewWrapper> wrappers = new LinkedHashMap<>();

    public GridController(GalleryViewModel galleryViewModel, GridViewModel gridViewModel, GridFragment fragment) {
        this.galleryViewModel = galleryViewModel;
        this.gridViewModel = gridViewModel;
        this.fragment = fragment;
        this.viewHolderListener = new TripleHolder(fragment, 0, this);
    }

    /** Takes over the selection the view model kept, e.g. across a rotation. */
    public final void bind() {
        Set uris = (Set) this.gridViewModel.selectedUris.getValue();
        if (uris != null) {
            this.selectedUris.addAll((Collection<Uri>) uris);
        }
    }

    /** A recycled tile leaves with no check mark, so its next item starts unmarked. */
    public static void release(BaseViewHolder holder) {
        holder.checkMark.setSelected(false);
        holder.checkMark.setVisibility(View.GONE);
    }

    /**
     * A tile's thumbnail has loaded (TripleHolder.onThumbnailLoaded): when it shows the media the viewer returns from, the
     * grid's postponed return transition starts.
     */
    @Override
    public final void accept(Uri uri) {
        MediaEntry current = this.galleryViewModel.getCurrentMedia();
        if (current != null && current.getData().uri.equals(uri)) {
            this.fragment.startPostponedEnterTransition();
        }
    }

    public final void notifySelectionChanged() {
        this.gridViewModel.selectedUris.setValue(new LinkedHashSet<>(this.selectedUris));
    }

    /**
     * Shows the tile's check mark while something is selected, checked when its uri is selected,
     * or for a date header when its whole day is. The header's state is kept as the view's tag.
     */
    public final void refresh(ViewWrapper wrapper) {
        boolean checked;
        if (wrapper.item instanceof SectionHeader) {
            Collection uris = ((SectionHeader) wrapper.item).sectionUris;
            checked = !uris.isEmpty() && this.selectedUris.containsAll(uris);
        } else {
            checked = wrapper.uri != null && this.selectedUris.contains(wrapper.uri);
        }
        ImageView checkMark = wrapper.holder.checkMark;
        checkMark.setTag(R.id.header_checked_tag, checked);
        checkMark.setSelected(checked);
        checkMark.setVisibility(this.gridViewModel.hasSelection() ? View.VISIBLE : View.GONE);
    }
}
