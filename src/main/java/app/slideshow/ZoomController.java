package app.slideshow;

import android.util.Size;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

/**
 * Motion effect of one slideshow page: when the page comes on screen (start) with a photo of known
 * size bound and the effect on, the image zooms in slowly over one slide interval; reset puts it back.
 */
public final class ZoomController {
    /** Scale reached at the end of a slide. */
    private static final float MAX_SCALE = 1.1f;

    public final ImageView imageView;
    public final SlideshowViewModel viewModel;
    private Size viewSize;

    public ZoomController(ImageView imageView, SlideshowViewModel viewModel) {
        this.imageView = imageView;
        this.viewModel = viewModel;
    }

    public Size getViewSize() {
        return viewSize;
    }

    /** Binds the size of the shown photo (null when unbound). */
    public void setViewSize(Size size) {
        this.viewSize = size;
    }

    /** Zooms from the start if the effect is on, else leaves the photo unzoomed. */
    public void start() {
        reset();
        if (viewSize != null && Boolean.TRUE.equals(viewModel.motionEffectEnabled.getValue())) {
            imageView.animate().scaleX(MAX_SCALE).scaleY(MAX_SCALE)
                    .setDuration(viewModel.slideInterval())
                    .setInterpolator(new LinearInterpolator())
                    .start();
        }
    }

    public void reset() {
        imageView.animate().cancel();
        imageView.setScaleX(1f);
        imageView.setScaleY(1f);
    }
}
