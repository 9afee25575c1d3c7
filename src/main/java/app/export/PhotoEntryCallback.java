/*
 * Reacts, for one photo detail fragment, to either a boolean signal or a map of updated entries,
 * depending on kind. Kind 0 switches the photo view when the signal is true and a photo is shown.
 * The other kind looks up the fragment's current entry by its uri and adopts the entry found
 * there. When that entry's modified time moved forward, it clears the displayed image and loads it
 * again at a size fitted to the entry's orientation.
 */
package app.export;

import android.util.Size;
import android.widget.ImageView;

import app.binding.DetailBinding;
import app.media.model.PhotoEntry;
import app.photo.PhotoThumbnailLoader;

import com.github.chrisbanes.photoview.PhotoView;
import com.lanronex.galleryx.gallery.detail.panorama.ZoomableImageView;

import j$.time.Instant;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PhotoEntryCallback extends Lambda implements Function1 {
    /**
     * 0 takes a Boolean argument, and any other value takes a Map keyed by uri.
     */
    public final int kind;
    public final PhotoViewFragment detail;

    public PhotoEntryCallback(PhotoViewFragment detail, int kind) {
        super(1);
        this.kind = kind;
        this.detail = detail;
    }

    @Override
    public final Object invoke(Object arg) {
        Unit unitValue = Unit.INSTANCE;
        PhotoViewFragment detail = this.detail;
        switch (this.kind) {
            case 0:
                Boolean bool = (Boolean) arg;
                // A null Boolean throws here, before the fragment is touched.
                Intrinsics.checkNotNull(bool);
                if (bool.booleanValue() && detail.isPhotoDisplayed()) {
                    detail.switchPhotoView();
                }
                return unitValue;
            default:
                Map map = (Map) arg;
                PhotoEntry photoEntry = detail.photoEntry;
                // photoEntry must be set before the first map arrives, because reading it unset
                // throws.
                if (photoEntry == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("photoEntry");
                    throw null;
                }
                Object value = map.get(photoEntry.data.uri);
                // A missing key, or a value of another type, yields null, and the callback then
                // leaves everything as it is.
                PhotoEntry photoEntry2 = value instanceof PhotoEntry ? (PhotoEntry) value : null;
                if (photoEntry2 != null) {
                    PhotoEntry photoEntry3 = detail.photoEntry;
                    if (photoEntry3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("photoEntry");
                        throw null;
                    }
                    // The new entry is stored even when its time is not newer, so later reads see
                    // its data. photoEntry3 keeps the old entry for the time check.
                    detail.photoEntry = photoEntry2;
                    Instant instant = photoEntry2.data.dateModified;
                    // The reload runs only when the new modified time is strictly later than the
                    // old one. A null time on the new entry counts as not newer, because it yields
                    // -1; a time on the new entry where the old one has none counts as newer.
                    if ((instant != null ? (photoEntry3.data.dateModified != null ? instant.compareTo(photoEntry3.data.dateModified) : 1) : -1) > 0) {
                        // For supported mime types, the loaded listener receives false before
                        // the current image is cleared.
                        if (detail.isSupportedMimeType()) {
                            BooleanSink booleanSink = detail.photoLoadedListener;
                            if (booleanSink != null) {
                                booleanSink.invoke(Boolean.FALSE);
                            }
                        }
                        // The zoomable view is recycled, or the plain photo view is emptied, so
                        // the outdated image is not left showing while the new one loads.
                        boolean usingZoomView = detail.useZoomableView();
                        if (usingZoomView) {
                            DetailBinding detailBinding = detail.binding;
                            if (detailBinding != null) {
                                ((ZoomableImageView) detailBinding.panoramaView).recycle();
                            }
                        } else if (!usingZoomView) {
                            DetailBinding detailBinding2 = detail.binding;
                            if (detailBinding2 != null) {
                                ((PhotoView) detailBinding2.photoView).setImageDrawable(null);
                            }
                        } else {
                            throw new B0.P_2(0);
                        }
                        PhotoEntry photoEntry4 = detail.photoEntry;
                        if (photoEntry4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("photoEntry");
                            throw null;
                        }
                        // thumbSize must have been set before any reload, and it is read only on
                        // this path.
                        Size thumbSize = detail.thumbSize;
                        if (thumbSize == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("thumbSize");
                            throw null;
                        }
                        // When the photo and thumbSize have the same orientation, thumbSize is used
                        // as is. Otherwise width and height are swapped, so a 400x300 size becomes
                        // 300x400.
                        Integer[] dimensions = ((photoEntry4.data.width >= photoEntry4.data.height) == (thumbSize.getWidth() >= thumbSize.getHeight())) ? new Integer[]{Integer.valueOf(thumbSize.getWidth()), Integer.valueOf(thumbSize.getHeight())} : new Integer[]{Integer.valueOf(thumbSize.getHeight()), Integer.valueOf(thumbSize.getWidth())};
                        // Ties count as landscape on both sides. A 1000x1000 photo with a 300x400
                        // thumbSize therefore differs in orientation, and the load uses 400x300.
                        int targetWidth = dimensions[0].intValue();
                        int targetHeight = dimensions[1].intValue();
                        PhotoThumbnailLoader photoLoader = detail.getPhotoLoader();
                        PhotoEntry photoEntry5 = detail.photoEntry;
                        if (photoEntry5 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("photoEntry");
                            throw null;
                        }
                        DetailBinding detailBinding3 = detail.binding;
                        if (detailBinding3 != null) {
                            // Both loads run only while the binding exists. The loader gets the
                            // new entry, the fitted size, the image view and a fresh
                            // ImageLoadHandler of kind 1, and then the fragment's own loadPhoto
                            // runs.
                            photoLoader.loadPhoto(photoEntry5, targetWidth, targetHeight, (ImageView) detailBinding3.imageView, new ImageLoadHandler(detail, 1));
                            detail.loadPhoto();
                        }
                    }
                }
                return unitValue;
        }
    }
}
