package app.gallery.grid;

import android.net.Uri;

import app.media.model.MediaEntry;
import kotlin.jvm.internal.Intrinsics;

/**
 * Pairs a grid position with its item and view holder. The mediaEntry and uri fields are derived
 * once, from the item, when the object is built.
 */
public final class ViewWrapper {
    public final int position;
    public final MediaItem item;
    public final BaseViewHolder holder;
    public final MediaEntry mediaEntry;
    public final Uri uri;

    public ViewWrapper(int position, MediaItem model, BaseViewHolder baseViewHolder) {
        Intrinsics.checkNotNullParameter(model, "model");
        this.position = position;
        this.item = model;
        this.holder = baseViewHolder;
        // Only PhotoThumbnail and VideoThumbnail carry a MediaEntry. Any other model leaves both
        // mediaEntry and uri null.
        MediaEntry data = model instanceof PhotoThumbnail ? ((PhotoThumbnail) model).photoInfo : model instanceof VideoThumbnail ? ((VideoThumbnail) model).videoInfo : null;
        this.mediaEntry = data;
        this.uri = data != null ? data.getData().uri : null;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ViewWrapper)) {
            return false;
        }
        ViewWrapper viewWrapper = (ViewWrapper) o;
        // Equality uses only position, item and holder. mediaEntry and uri are left out because they
        // follow from item.
        if (this.position != viewWrapper.position) {
            return false;
        }
        if (!Intrinsics.areEqual(this.item, viewWrapper.item)) {
            return false;
        }
        if (!this.holder.equals(viewWrapper.holder)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Computed as (position*31 + item hash)*31 + holder hash. For example, position 2, item
        // hash 5 and holder hash 7 give (62+5)*31+7 = 2084.
        return this.holder.hashCode() + ((this.item.hashCode() + (this.position * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "ViewWrapper(position=" + this.position + ", item=" + this.item + ", holder=" + this.holder + ")";
    }
}
