/*
 * Relays image events from the subsampling image view to whatever listener is stored on a
 * ZoomableImageView, and derives the view's double-tap zoom scale when an image loads. Each
 * callback reads view.imageEventListener at call time, so a listener set or cleared later still
 * takes effect, and a null listener is skipped. onImageLoaded forwards the event first and returns
 * early if the view or the image has zero width or height. Otherwise it sets the double-tap scale
 * and caches it in view.cachedScale, which StateChangeListener later compares against.
 */
package app.panorama;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.lanronex.galleryx.gallery.detail.panorama.ZoomableImageView;
import kotlin.ranges.RangesKt;

public final class ImageEventForwarder implements SubsamplingScaleImageView.OnImageEventListener {

    /**
     * Fixed in the constructor; its listener field is read on every event and its zoom settings
     * are updated on load.
     */
    public final ZoomableImageView view;

    public ImageEventForwarder(ZoomableImageView view) {
        this.view = view;
    }

    @Override
    public final void onReady() {
        SubsamplingScaleImageView.OnImageEventListener listener =
                this.view.imageEventListener;
        if (listener != null) {
            listener.onReady();
        }
    }

    @Override
    public final void onImageLoadError(Exception e) {
        SubsamplingScaleImageView.OnImageEventListener listener =
                this.view.imageEventListener;
        if (listener != null) {
            listener.onImageLoadError(e);
        }
    }

    @Override
    public final void onPreviewLoadError(Exception exception) {
        SubsamplingScaleImageView.OnImageEventListener onImageEventListener = this.view.imageEventListener;
        if (onImageEventListener != null) {
            onImageEventListener.onPreviewLoadError(exception);
        }
    }

    @Override
    public final void onPreviewReleased() {
        SubsamplingScaleImageView.OnImageEventListener onImageEventListener = this.view.imageEventListener;
        if (onImageEventListener != null) {
            onImageEventListener.onPreviewReleased();
        }
    }

    @Override
    public final void onTileLoadError(Exception exception) {
        SubsamplingScaleImageView.OnImageEventListener onImageEventListener = this.view.imageEventListener;
        if (onImageEventListener != null) {
            onImageEventListener.onTileLoadError(exception);
        }
    }


    @Override
    public final void onImageLoaded() {
        final ZoomableImageView view = this.view;

        final SubsamplingScaleImageView.OnImageEventListener listener =
                view.imageEventListener;
        if (listener != null) {
            listener.onImageLoaded();
        }

        // Zero sizes occur before layout or before dimensions are known; returning here avoids
        // dividing by zero in the ratios below.
        if (view.getWidth() == 0 || view.getHeight() == 0) {
            return;
        }
        if (ZoomableImageView.imageWidthOf(view) == 0 ||
                ZoomableImageView.imageHeightOf(view) == 0) {
            return;
        }

        // Double tap zooms so the image fills the view, kept within the allowed scale range.
        final float imageAspect =
                (float) ZoomableImageView.imageWidthOf(view) /
                        (float) ZoomableImageView.imageHeightOf(view);
        final float viewAspect =
                (float) view.getWidth() / (float) view.getHeight();
        final float lowestAllowedScale =
                Math.min(view.getMinScale(), view.getMaxScale());
        // Ordering min and max explicitly keeps the coerceIn range valid even if the view's min
        // scale exceeds its max.
        final float highestAllowedScale =
                Math.max(view.getMinScale(), view.getMaxScale());
        final float doubleTapScale;
        // An image exactly the view's size would get scale 1 from the fill formula, so the maximum
        // scale is used instead and double tap still zooms.
        if (view.getWidth() == ZoomableImageView.imageWidthOf(view) &&
                view.getHeight() == ZoomableImageView.imageHeightOf(view)) {
            doubleTapScale = view.getMaxScale();
        } else {
            // Scales by the dimension that must grow to fill the view. For example, a 1000x500
            // image (aspect 2.0) in a 1080x1920 view (aspect 0.5625) takes the else branch: 1920 /
            // 500 = 3.84.
            if (imageAspect < viewAspect) {
                doubleTapScale = view.getWidth() / (float)
                        ZoomableImageView.imageWidthOf(view);
            } else {
                doubleTapScale = view.getHeight() / (float)
                        ZoomableImageView.imageHeightOf(view);
            }
        }
        // Keeps the scale inside the allowed range; 3.84 with scales 0.5 to 3.0 becomes 3.0.
        final Float clampedDoubleTapScale = RangesKt.coerceIn(
                doubleTapScale, lowestAllowedScale, highestAllowedScale);
        view.setDoubleTapZoomScale(clampedDoubleTapScale.floatValue());
        // This boxed value is what StateChangeListener measures the current scale against after a
        // double tap.
        view.cachedScale = clampedDoubleTapScale;
    }

}
