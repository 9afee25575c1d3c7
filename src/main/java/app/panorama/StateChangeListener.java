/*
 * Reacts to center and scale changes of a ZoomableImageView. Each change stamps
 * view.lastTouchTime, saves the view's center, and is then passed on to view.stateChangedListener
 * when one is set. Center changes caused by double-tap zoom also update the zoomedIn value in the
 * detail view model of the fragment behind the view's zoom listener. That update compares the
 * current scale with the double-tap scale cached in view.cachedScale.
 */
package app.panorama;

import app.export.PhotoViewFragment;
import app.gallery.dao.DispatchHolder;

import android.graphics.PointF;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.lanronex.galleryx.gallery.detail.panorama.ZoomableImageView;

import java.time.Duration;
import java.time.Instant;

public final class StateChangeListener implements SubsamplingScaleImageView.OnStateChangedListener {
    public final ZoomableImageView view;
    /**
     * Time of the last double-tap center change; null until the first one.
     */
    public Instant lastCenterTime;

    public StateChangeListener(ZoomableImageView view) {
        this.view = view;
    }

    @Override
    public final void onCenterChanged(PointF newCenter, int origin) {
        this.view.lastTouchTime = Instant.now();
        this.view.saveCenter();
        if (origin == SubsamplingScaleImageView.ORIGIN_DOUBLE_TAP_ZOOM) {
            Instant now = Instant.now();
            // Skip updates that follow the previous one within 200 ms.
            if (this.lastCenterTime == null ||
                    Duration.between(this.lastCenterTime, now)
                            .compareTo(Duration.ofMillis(200L)) > 0) {
                // Counts as zoomed out when no double-tap scale is cached or the scale is below
                // 90% of it. With 3.0 cached, a scale of 2.6 (below 2.7) sets false and 2.8 sets
                // true.
                if (this.view.cachedScale == null || this.view.getScale() <
                        this.view.cachedScale.floatValue() * 0.9F) {
                    // The zoom listener must be a DispatchHolder whose target is a
                    // PhotoViewFragment, or these casts throw ClassCastException.
                    ZoomListener zoomListener = this.view.getZoomListener();
                    if (zoomListener != null) {
                        ((PhotoViewFragment) ((DispatchHolder) zoomListener).target).getDetailViewModel().zoomedIn.setValue(Boolean.FALSE);
                    }
                } else {
                    ZoomListener zoomListener2 = this.view.getZoomListener();
                    if (zoomListener2 != null) {
                        ((PhotoViewFragment) ((DispatchHolder) zoomListener2).target).getDetailViewModel().zoomedIn.setValue(Boolean.TRUE);
                    }
                }
            }
            // Stamped even when the update was skipped, so each double-tap event closer than 200
            // ms to the last one stays skipped.
            this.lastCenterTime = Instant.now();
        }
        // Forwarded after local handling for every origin, not only double taps.
        SubsamplingScaleImageView.OnStateChangedListener stateChangedListener = this.view.stateChangedListener;
        if (stateChangedListener != null) {
            stateChangedListener.onCenterChanged(newCenter, origin);
        }
    }

    @Override
    public final void onScaleChanged(float newScale, int origin) {
        this.view.lastTouchTime = Instant.now();
        this.view.saveCenter();
        SubsamplingScaleImageView.OnStateChangedListener stateChangedListener = this.view.stateChangedListener;
        if (stateChangedListener != null) {
            stateChangedListener.onScaleChanged(newScale, origin);
        }
    }
}
