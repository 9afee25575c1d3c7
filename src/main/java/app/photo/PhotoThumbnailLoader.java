/*
 * Loads photo and video thumbnails into ImageViews through a Glide RequestManager, decoded as
 * bitmaps, center-cropped and shown with no transition animation. Each load attaches a
 * LoadListener that forwards the outcome to the caller's callback. In grid mode with a known size,
 * a flat placeholder in the theme's surface-variant color keeps the cell's size while loading.
 * clear cancels the request attached to a view and releases its resource.
 */
package app.photo;

import com.bumptech.glide.load.resource.bitmap.VideoDecoder;
import kotlin.jvm.functions.Function2;
import app.gallery.media.ViewMode;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import app.media.model.MediaCommonData;
import app.media.model.PhotoEntry;

import app.nav.ViewUtils;

import com.lanronex.galleryx.R;

import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.signature.ObjectKey;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import java.time.Instant;

public final class PhotoThumbnailLoader {
    public final int placeholderColor;
    public final RequestManager requestManager;
    public final ViewMode viewType;

    public PhotoThumbnailLoader(Context context, RequestManager requestManager, ViewMode viewType) {
        this.requestManager = requestManager;
        this.viewType = viewType;
        // Resolved once from the context's theme, so a later theme change needs a new loader.
        this.placeholderColor = ViewUtils.resolveThemeAttr(context, R.attr.colorSurfaceVariant);
    }

    public final void clear(ImageView view) {
        Intrinsics.checkNotNullParameter(view, "view");
        this.requestManager.clear(view);
    }

    public final void loadPhoto(PhotoEntry photoEntry, int width, int height, ImageView view, Function2 callback) {
        Intrinsics.checkNotNullParameter(photoEntry, "photoEntry");
        Intrinsics.checkNotNullParameter(view, "view");
        RequestManager requestManager = this.requestManager;
        RequestBuilder photoBuilder = requestManager.asBitmap();
        MediaCommonData m = photoEntry.data;
        BaseRequestOptions photoBuilder2 = photoBuilder.load(m.uri);
        // Overrides only when both sizes are positive; zero or negative leaves Glide to take the
        // size from the view.
        if (width > 0 && height > 0) {
            photoBuilder2.override(width, height);
        }
        Instant instant = m.dateModified;
        // A missing modified time becomes 0, so such entries keep one cache key per uri and size.
        Long l = instant != null ? instant.toEpochMilli() : 0L;
        // The modified time joins the cache key, so an edited file at the same uri misses the
        // cache: a time of 5000 ms gives ObjectKey(5000L), and a later 6000 gives a new key.
        RequestBuilder photoBuilder3 = (RequestBuilder)photoBuilder2.signature(new ObjectKey(l));
        BaseRequestOptions photoBuilder4 = photoBuilder3.centerCrop();
        // The placeholder needs a positive size because SizedColorDrawable reports it as its
        // intrinsic size.
        if (this.viewType == ViewMode.GRID && width > 0 && height > 0) {
            ((RequestBuilder)photoBuilder4).placeholder(new app.photo.SizedColorDrawable(this.placeholderColor, width, height));
        }
        ((RequestBuilder)photoBuilder4).transition(com.bumptech.glide.GenericTransitionOptions.withNoTransition()).listener(new app.photo.LoadListener("photo thumbnail", callback)).into(view);
    }

    /**
     * No modified-time signature is applied here, so a changed video at the same uri can still hit
     * the cache.
     */
    public final void loadVideo(Uri uri, int width, int height, ImageView view, Function2 callback) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        Intrinsics.checkNotNullParameter(view, "view");
        RequestManager requestManager = this.requestManager;
        BaseRequestOptions videoBuilder = requestManager.asBitmap().load(uri);
        if (width > 0 && height > 0) {
            videoBuilder.override(width, height);
        }
        RequestBuilder videoBuilder2 = (RequestBuilder)videoBuilder.centerCrop();
        // Asks the video decoder for the frame at time zero, the start of the video.
        RequestBuilder videoBuilder3 = (RequestBuilder)videoBuilder2.set(VideoDecoder.TARGET_FRAME, 0L);
        if (this.viewType == ViewMode.GRID && width > 0 && height > 0) {
            videoBuilder3.placeholder(new app.photo.SizedColorDrawable(this.placeholderColor, width, height));
        }
        videoBuilder3.transition(com.bumptech.glide.GenericTransitionOptions.withNoTransition()).listener(new app.photo.LoadListener("video thumbnail", callback)).into(view);
    }
}
