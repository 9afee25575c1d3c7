/*
 * Grid holder for videos. bindItem names the thumbnail's transition after the video's uri string.
 * It then asks PhotoThumbnailLoader.loadVideo to load that uri at the requested size into the
 * thumbnail, with a LoadResultHandler receiving the outcome. layoutListener is created once per
 * holder, and recycle removes that same instance from durationView. The thumbnail is the view
 * BaseViewHolder gives the click handlers to.
 */
package app.gallery.grid;

import android.net.Uri;
import android.util.Size;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.export.LoadResultHandler;
import com.lanronex.galleryx.R;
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
    public final TextView durationView;
    public final View videoIndicator;
    /**
     * One instance for the holder's whole life. removeOnLayoutChangeListener matches by instance,
     * so recreating it would leave any earlier registration in place.
     */
    public final LayoutListener layoutListener;
    public final View favoriteOverlay;
    public final ImageView thumbnail;
    
    public ThumbnailViewHolder(PhotoThumbnailLoader imageLoader, View itemView, TripleHolder listener) {
        super(itemView, listener);
        Intrinsics.checkNotNullParameter(imageLoader, "imageLoader");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.imageLoader = imageLoader;
        View findViewById = itemView.findViewById(R.id.tile_video_duration);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.durationView = (TextView) findViewById;
        View findViewById2 = itemView.findViewById(R.id.tile_video_indicator);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        this.videoIndicator = findViewById2;
        // Built with this holder, so the listener can reach the holder's views when it runs.
        this.layoutListener = new LayoutListener(1, this);
        View findViewById3 = itemView.findViewById(R.id.tile_favorite_overlay);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
        this.favoriteOverlay = findViewById3;
        View findViewById4 = itemView.findViewById(R.id.thumbnail);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(...)");
        this.thumbnail = (ImageView) findViewById4;
    }

    @Override
    public final ImageView getImageView() {
        return thumbnail;
    }

    @Override
    public final void bindItem(MediaItem mediaItem, Size imageSize) {
        // The cast requires a VideoThumbnail; binding any other MediaItem here throws
        // ClassCastException.
        VideoThumbnail videoThumbnail = (VideoThumbnail) mediaItem;
        VideoEntry videoInfo = videoThumbnail.videoInfo;
        String imageUri2 = videoInfo.data.uri.toString();
        // Using the uri string makes the transition name unique per media item, since media are
        // keyed by uri.
        ViewCompat.setTransitionName(thumbnail, imageUri2);
        Uri imageUri = videoInfo.data.uri;
        int width = imageSize.getWidth();
        int height = imageSize.getHeight();
        // Gets mode 3, where ImageViewHolder passes 2, together with the VideoThumbnail being
        // loaded.
        LoadResultHandler resultHandler = new LoadResultHandler(this, 3, videoThumbnail);
        // Unlike the photo path, only the uri is passed to the loader, not the whole entry. The
        // size comes from imageSize, so 240x240 requests 240x240.
        imageLoader.loadVideo(imageUri, width, height, thumbnail, resultHandler);
    }

    @Override
    public final void recycle() {
        // Recycling clears the image and detaches the duration layout listener. It also hides the
        // duration text and video indicator, so a reused holder starts with both hidden.
        imageLoader.clear(thumbnail);
        // Must remove the same layoutListener instance that was added, or the old listener stays
        // attached to the reused view.
        this.durationView.removeOnLayoutChangeListener(this.layoutListener);
        this.durationView.setVisibility(View.GONE);
        this.videoIndicator.setVisibility(View.GONE);
    }
}
