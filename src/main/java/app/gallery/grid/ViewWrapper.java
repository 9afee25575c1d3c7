package app.gallery.grid;

import android.net.Uri;

import app.media.model.MediaEntry;
import kotlin.jvm.internal.Intrinsics;

/**
 * Pairs a grid position with its model and view holder. The data and uri fields are derived once,
 * from the model, when the object is built.
 */
public final class ViewWrapper {
    public final int position;
    public final MediaItem model;
    public final BaseViewHolder view;
    public final MediaEntry data;
    public final Uri uri;
    /** ClickListener's names for view, model and data. */
    public final BaseViewHolder holder;
    public final MediaItem item;
    public final MediaEntry mediaEntry;

    public ViewWrapper(int position, MediaItem model, BaseViewHolder baseViewHolder) {
        Intrinsics.checkNotNullParameter(model, "model");
        this.position = position;
        this.model = model;
        this.view = baseViewHolder;
        // Only PhotoThumbnail and VideoThumbnail carry a MediaEntry. Any other model leaves both
        // data and uri null.
        MediaEntry data = model instanceof PhotoThumbnail ? ((PhotoThumbnail) model).photoInfo : model instanceof VideoThumbnail ? ((VideoThumbnail) model).videoInfo : null;
        this.data = data;
        this.uri = data != null ? data.getData().uri : null;
        this.holder = baseViewHolder;
        this.item = model;
        this.mediaEntry = data;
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
        // Equality uses only position, model and view. data and uri are left out because they
        // follow from model.
        if (this.position != viewWrapper.position) {
            return false;
        }
        if (!Intrinsics.areEqual(this.model, viewWrapper.model)) {
            return false;
        }
        if (!this.view.equals(viewWrapper.view)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Computed as (position*31 + model hash)*31 + view hash. For example, position 2, model
        // hash 5 and view hash 7 give (62+5)*31+7 = 2084.
        return this.view.hashCode() + ((this.model.hashCode() + (this.position * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "ViewWrapper(position=" + this.position + ", model=" + this.model + ", view=" + this.view + ")";
    }
}
