/*
 * Grid holder for photos. bindItem sets the thumbnail's transition name to the photo's uri string.
 * It then asks PhotoThumbnailLoader to load the photo entry at the requested size into the
 * thumbnail, with a LoadResultHandler receiving the outcome. recycle hands the thumbnail back to
 * the same loader to clear. The thumbnail is also the view BaseViewHolder gives the click handlers
 * to.
 */
package app.gallery.grid;

import android.util.Size;
import android.view.View;
import android.widget.ImageView;

import app.export.LoadResultHandler;
import com.lanronex.galleryx.R;
import kotlin.jvm.internal.Intrinsics;
import app.photo.PhotoThumbnailLoader;

import app.holder.TripleHolder;

import java.util.WeakHashMap;

import androidx.core.view.ViewCompat;

/**
 * ViewHolder for image items in the grid.
 */
public final class ImageViewHolder extends BaseViewHolder {

    public final PhotoThumbnailLoader imageLoader;
    public final View favoriteOverlay;
    public final ImageView thumbnail;
    
    public ImageViewHolder(PhotoThumbnailLoader imageLoader, View itemView, TripleHolder listener) {
        super(itemView, listener);
        Intrinsics.checkNotNullParameter(imageLoader, "imageLoader");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.imageLoader = imageLoader;
        View findViewById = itemView.findViewById(R.id.tile_favorite_overlay);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.favoriteOverlay = findViewById;
        View findViewById2 = itemView.findViewById(R.id.thumbnail);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        this.thumbnail = (ImageView) findViewById2;
    }

    @Override
    public final ImageView getImageView() {
        return thumbnail;
    }

    @Override
    public final void bindItem(MediaItem mediaItem, Size imageSize) {
        // The cast requires a PhotoThumbnail; binding any other MediaItem here throws
        // ClassCastException.
        final PhotoThumbnail photoThumbnail = (PhotoThumbnail) mediaItem;
        final String imageUri2 = photoThumbnail.photoInfo.data.uri.toString();
        // Using the uri string makes the transition name unique per media item, since media are
        // keyed by uri.
        ViewCompat.setTransitionName(thumbnail, imageUri2);
        int width = imageSize.getWidth();
        int height = imageSize.getHeight();
        LoadResultHandler resultHandler = new LoadResultHandler(this, 2, photoThumbnail);
        // The full photo entry is passed, not just its uri. The size comes from the caller's
        // imageSize, so a 240x240 Size requests a 240x240 load.
        imageLoader.loadPhoto(photoThumbnail.photoInfo, width, height, thumbnail, resultHandler);
    }

    @Override
    public final void recycle() {
        // Pairs with the load in bindItem: the loader is told to clear the thumbnail before the
        // holder is reused.
        imageLoader.clear(thumbnail);
    }
}
