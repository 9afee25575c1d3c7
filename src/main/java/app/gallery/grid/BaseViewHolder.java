/*
 * Abstract grid holder that finds the check-mark view once at construction. On each bind it
 * records the item and lets the subclass draw it through bindItem. It then registers a ViewWrapper
 * with the GridController held in the listener's third slot and asks that controller to refresh
 * it. Click and long-click handlers go on the subclass's image view, or on the whole item view
 * when getImageView returns null.
 */
package app.gallery.grid;

import android.util.Size;
import android.view.View;
import android.widget.ImageView;

import app.export.ClickListener;
import com.lanronex.galleryx.R;
import kotlin.jvm.internal.Intrinsics;
import androidx.recyclerview.widget.RecyclerView;

import app.holder.TripleHolder;

/**
 * Base ViewHolder for media items in the grid.
 * Consolidates common functionality for all view holder types.
 */
public abstract class BaseViewHolder extends RecyclerView.ViewHolder implements ImageProvider {

    /**
     * The third element is cast to GridController here and in ItemLongClickListener, so it must
     * hold one.
     */
    public final TripleHolder listener;
    
    public MediaItem item;

    public abstract void bindItem(MediaItem mediaItem, Size imageSize);

    public BaseViewHolder(View itemView, TripleHolder listener) {
        super(itemView);
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listener = listener;
        View findViewById = itemView.findViewById(R.id.tile_check_mark);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.checkMark = (ImageView) findViewById;
    }

    public abstract void recycle();
    
    public final ImageView checkMark;

    /**
     * Binds media data to this view holder.
     */
    public final void bind(MediaItem mediaItem, Size imageSize) {
        // item has to be set before bindItem and createInfo run, because createInfo fails its
        // not-null check while item is still null.
        this.item = mediaItem;
        bindItem(mediaItem, imageSize);
        ViewWrapper createInfo = createInfo();
        TripleHolder listener = this.listener;
        GridController tracker = (GridController) listener.third;
        // The wrappers map is keyed by item, so a later bind of an equal item replaces the wrapper
        // stored for it.
        tracker.wrappers.put(createInfo.item, createInfo);
        tracker.refresh(createInfo);
        View imageView = getImageView();
        if (imageView == null) {
            imageView = this.itemView;
        }
        // Falls back to itemView when the subclass has no image view, so every holder still gets
        // both handlers.
        imageView.setOnClickListener(new ClickListener(4, this));
        imageView.setOnLongClickListener(new ItemLongClickListener(this));
    }

    /**
     * Creates a ViewWrapper instance for tracking purposes.
     */
    public final ViewWrapper createInfo() {
        // getAdapterPosition gives -1 (RecyclerView.NO_POSITION) when the holder is not tied to an
        // adapter position, and the wrapper carries that value as is.
        int adapterPosition = getAdapterPosition();
        MediaItem mediaItem = this.item;
        Intrinsics.checkNotNull(mediaItem);
        return new ViewWrapper(adapterPosition, mediaItem, this);
    }
}
