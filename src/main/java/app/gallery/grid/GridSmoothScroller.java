/*
 * Scrolls the gallery grid vertically toward layoutInfo.rect.top, measured from the layout
 * manager's viewOffset. The speed is chosen so that long and short jumps take about the same time.
 */
package app.gallery.grid;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;

import app.layout.LayoutInfo;

import com.lanronex.galleryx.gallery.grid.GalleryGridLayoutManager;
import kotlin.jvm.internal.Intrinsics;

/**
 * Smooth scroller utility class for the grid.
 */
public final class GridSmoothScroller extends androidx.recyclerview.widget.LinearSmoothScroller {
    public final LayoutInfo layoutInfo;
    public final GalleryGridLayoutManager layoutManager;

    public GridSmoothScroller(LayoutInfo layoutInfo, GalleryGridLayoutManager gridLayoutManager, Context context) {
        super(context);
        this.layoutInfo = layoutInfo;
        this.layoutManager = gridLayoutManager;
    }

    @Override
    public final float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        Intrinsics.checkNotNullParameter(displayMetrics, "displayMetrics");
        // The return value is milliseconds per pixel. 500/distance makes any nonzero scroll take
        // about 500 ms; for example, 1000 px gives 0.5 ms per pixel. At zero distance it falls
        // back to 25 ms per inch of screen density.
        int distance = Math.abs(layoutInfo.rect.top - layoutManager.viewOffset);
        if (distance == 0) {
            return 25.0f / ((float) displayMetrics.densityDpi);
        }
        return 500.0f / ((float) distance);
    }

    @Override
    public final PointF computeScrollVectorForPosition(int targetPosition) {
        // The vector is vertical only. Its sign comes from target top minus viewOffset.
        return new PointF(0.0f, (float) layoutInfo.rect.top - layoutManager.viewOffset);
    }
}
