package app.gallery.grid;

import android.net.Uri;
import android.util.Size;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.export.LoadResultHandler;
import kotlin.jvm.internal.Intrinsics;
import app.listeners.LayoutListener;
import app.media.model.VideoEntry;
import app.photo.PhotoThumbnailLoader;

import app.holder.TripleHolder;

import java.util.WeakHashMap;

import androidx.core.view.ViewCompat;

/**
 * ViewHolder for video items in the grid.
 */
public final class ThumbnailViewHolder extends BaseViewHolder {

    public final PhotoThumbnailLoader imageLoader;
    public final TripleHolder listener2;
    /** LoadResultHandler's name for listener2. */
    public final TripleHolder listener3;
    public final TextView titleView;
    public final View contentView;
    public final LayoutListener layoutListener;
    public final View overlayView;
    public final ImageView imageView3;
    
    /**
     * Video counterpart of ImageViewHolder. All four looked-up views must exist in the layout, or
     * construction fails.
     */
    public ThumbnailViewHolder(PhotoThumbnailLoader imageLoader, View itemView, TripleHolder listener) {
        super(itemView, listener);
        Intrinsics.checkNotNullParameter(imageLoader, "imageLoader");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.imageLoader = imageLoader;
        this.listener2 = listener;
        this.listener3 = listener;
        View findViewById = itemView.findViewById(2131362002);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.titleView = (TextView) findViewById;
        View findViewById2 = itemView.findViewById(2131362520);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        this.contentView = findViewById2;
        this.layoutListener = new LayoutListener(1, this);
        View findViewById3 = itemView.findViewById(2131362078);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
        this.overlayView = findViewById3;
        View findViewById4 = itemView.findViewById(2131362474);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(...)");
        this.imageView3 = (ImageView) findViewById4;
    }

    @Override
    public final ImageView getImageView() {
        return imageView3;
    }

    @Override
    public final void bindItem(MediaItem mediaItem, Size imageSize) {
        // Only VideoThumbnail items are accepted; any other type fails the cast.
        VideoThumbnail videoThumbnail = (VideoThumbnail) mediaItem;
        VideoEntry videoInfo = videoThumbnail.videoInfo;
        String imageUri2 = videoInfo.data.uri.toString();
        // The video's uri string becomes the transition name, as ImageViewHolder does for photos.
        ViewCompat.setTransitionName(imageView3, imageUri2);
        Uri imageUri = videoInfo.data.uri;
        int width = imageSize.getWidth();
        int height = imageSize.getHeight();
        LoadResultHandler resultHandler = new LoadResultHandler(this, 3, videoThumbnail);
        // The video path passes the raw uri to the loader, whereas the photo path passes the whole
        // entry.
        imageLoader.loadVideo(imageUri, width, height, imageView3, resultHandler);
    }

    @Override
    public final void recycle() {
        // Recycling clears the image and detaches the title layout listener. It also hides the
        // title and content views (8 is View.GONE), so a reused holder starts with both hidden.
        imageLoader.clear(imageView3);
        this.titleView.removeOnLayoutChangeListener(this.layoutListener);
        this.titleView.setVisibility(8);
        this.contentView.setVisibility(8);
    }
}
