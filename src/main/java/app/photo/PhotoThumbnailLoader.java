package app.photo;

import app.decode.DecodeOptions;
import app.functions.BiCallback;
import app.gallery.media.ViewMode;
import app.internal.NullChecks;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

import app.media.model.MediaCommonData;
import app.media.model.PhotoEntry;

import app.nav.ViewUtils;

import app.request.RequestOptionsBase;
import app.signature.TimeSignature;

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
        // The placeholder color is resolved from the theme once, at construction.
        this.placeholderColor = ViewUtils.resolveThemeAttr(context, 2130968906);
    }

    public final void clear(ImageView view) {
        NullChecks.checkNotNull("view", view);
        this.requestManager.clear(view);
    }

    public final void loadPhoto(PhotoEntry photoEntry, int width, int height, ImageView view, BiCallback callback) {
        NullChecks.checkNotNull("photoEntry", photoEntry);
        NullChecks.checkNotNull("view", view);
        RequestManager requestManager = this.requestManager;
        // Requests decode to Bitmap.
        Class t = Bitmap.class;
        RequestBuilder photoBuilder = new RequestBuilder(requestManager.s, requestManager, t, requestManager.t).a(RequestManager.C);
        MediaCommonData m = photoEntry.data;
        RequestOptionsBase photoBuilder2 = photoBuilder.B(m.uri);
        // A non-positive width or height leaves the size unset and also suppresses the placeholder
        // below.
        if (width > 0 && height > 0) {
            photoBuilder2.withSize(width, height);
        }
        Instant instant = m.dateModified;
        // The modification time in epoch milliseconds feeds the request signature. Every entry
        // without one uses 0, so such entries for the same uri share that value.
        Long l = instant != null ? instant.toEpochMilli() : 0L;
        RequestBuilder photoBuilder3 = (RequestBuilder)photoBuilder2.withSignature(new TimeSignature(l));
        RequestOptionsBase photoBuilder4 = photoBuilder3.withDefaults();
        // The placeholder is used only in grid mode with a known size, so cells hold their
        // dimensions while loading.
        if (this.viewType == ViewMode.GRID && width > 0 && height > 0) {
            ((RequestBuilder)photoBuilder4).withPlaceholder(new app.photo.SizedColorDrawable(this.placeholderColor, width, height));
        }
        ((RequestBuilder)photoBuilder4).transition(com.bumptech.glide.GenericTransitionOptions.withNoTransition()).listener(new app.photo.LoadListener("photo thumbnail", callback)).into(view);
    }

    public final void loadVideo(Uri uri, int width, int height, ImageView view, BiCallback callback) {
        NullChecks.checkNotNull("uri", uri);
        NullChecks.checkNotNull("view", view);
        RequestManager requestManager = this.requestManager;
        Class t = Bitmap.class;
        RequestOptionsBase videoBuilder = new RequestBuilder(requestManager.s, requestManager, t, requestManager.t).a(RequestManager.C).B(uri);
        if (width > 0 && height > 0) {
            videoBuilder.withSize(width, height);
        }
        RequestBuilder videoBuilder2 = (RequestBuilder)videoBuilder.withDefaults();
        // FRAME_TIME is fixed at 0. Unlike photos, video requests carry no time signature.
        RequestBuilder videoBuilder3 = (RequestBuilder)videoBuilder2.withOption(DecodeOptions.FRAME_TIME, 0L);
        if (this.viewType == ViewMode.GRID && width > 0 && height > 0) {
            videoBuilder3.withPlaceholder(new app.photo.SizedColorDrawable(this.placeholderColor, width, height));
        }
        videoBuilder3.transition(com.bumptech.glide.GenericTransitionOptions.withNoTransition()).listener(new app.photo.LoadListener("video thumbnail", callback)).into(view);
    }
}
