/*
 * Reacts to a finished load given a result and an error, with kind choosing the branch and how
 * first and second are cast. Kind 0 runs the OwnerAction on success, or moves the fragment to its
 * basic photo view and loads the full-size photo on failure. Kind 1 forwards the bitmap and error
 * to a DispatchHandler, then asks the video controller to start playback. Kind 2 and every higher
 * kind update a photo or video thumbnail holder after telling its listener the uri has loaded.
 * Every branch returns kotlin.Unit.
 */
package app.export;

import android.view.View;
import app.binding.DetailBinding;
import app.gallery.grid.ImageViewHolder;
import app.gallery.grid.PhotoThumbnail;
import app.gallery.grid.ThumbnailViewHolder;
import app.gallery.grid.VideoThumbnail;
import app.media.model.VideoEntry;

import flow.core.DispatchHandler;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.lanronex.galleryx.gallery.detail.panorama.ZoomableImageView;

/**
 * Image load completion handler
 */
public final class LoadResultHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final Object first;
    public final Object second;

    public LoadResultHandler(Object first, int kind, Object second) {
        super(2);
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object result, Object error) {
        switch (kind) {
            case 0: {
                Drawable drawable = (Drawable) result;
                Exception exception = (Exception) error;
                OwnerAction callback = (OwnerAction) first;
                // Success is judged by the error alone, so a null drawable with no exception still
                // runs the callback.
                if (exception == null) {
                    callback.invoke();
                } else {
                    // Fall back to the basic photo view when the zoomable view failed to load
                    PhotoViewFragment fragment = (PhotoViewFragment) second;
                    // forceBasic is set, and the zoomable view is hidden with its click listener
                    // removed, before showActiveView and loadFullSizePhoto run; the same callback
                    // is then handed to loadFullSizePhoto.
                    fragment.forceBasic = true;
                    DetailBinding detailBinding = fragment.binding;
                    if (detailBinding != null) {
                        ZoomableImageView zoomView = (ZoomableImageView) detailBinding.panoramaView;
                        zoomView.setVisibility(View.GONE);
                        zoomView.setOnClickListener(null);
                    }
                    PhotoViewFragment.showActiveView(fragment);
                    PhotoViewFragment.loadFullSizePhoto(fragment, callback);
                }
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                // The bitmap and error are forwarded before playback start is requested, and
                // playback is requested whether or not the load failed.
                Bitmap bitmap = (Bitmap) result;
                Exception exception2 = (Exception) error;
                ((DispatchHandler) first).invoke(bitmap, exception2);
                ((VideoPlayerController) second).maybeStartPlayback();
                return kotlin.Unit.INSTANCE;
            }
            case 2: {
                Bitmap bitmap2 = (Bitmap) result;
                Exception exception3 = (Exception) error;
                ImageViewHolder holder = (ImageViewHolder) first;
                PhotoThumbnail item = (PhotoThumbnail) second;
                // The listener hears about the uri before the favorite overlay changes, on success
                // and on error alike.
                holder.listener.onThumbnailLoaded(item.uri);

                int visibility = item.photoInfo.data.isFavorite ? View.VISIBLE : View.GONE;
                holder.favoriteOverlay.setVisibility(visibility);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                Bitmap bitmap3 = (Bitmap) result;
                Exception exception4 = (Exception) error;
                ThumbnailViewHolder holder2 = (ThumbnailViewHolder) first;
                VideoThumbnail item2 = (VideoThumbnail) second;
                holder2.listener.onThumbnailLoaded(item2.uri);

                holder2.videoIndicator.setVisibility(View.INVISIBLE);
                TextView textView = holder2.durationView;
                textView.addOnLayoutChangeListener(holder2.layoutListener);

                VideoEntry entry = item2.videoInfo;
                // The duration text comes from lazyVideoValue, computed on first access and reused
                // after that.
                textView.setText((String) entry.lazyVideoValue.getValue());
                textView.setVisibility(View.VISIBLE);
                int visibility2 = !entry.data.isFavorite ? View.GONE : View.VISIBLE;
                holder2.favoriteOverlay.setVisibility(visibility2);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
