/*
 * Holds one slideshow page. It inflates the item layout, puts the caller's touch listener on the
 * image, and attaches a ZoomController built from that image and the view model. setEdgeGradient
 * derives colours for one edge of a photo: it picks a strip 10 pixels thick along that edge and
 * limits a Palette to that strip. It then passes the Palette result to an EdgeCallback together
 * with this holder, the fade orientation and the edge. backgroundColor is resolved once from the
 * theme's window background.
 */
package app.slideshow;

import androidx.palette.graphics.Palette;

import kotlin.NoWhenBranchMatchedException;

import app.export.TouchListener;

import androidx.recyclerview.widget.RecyclerView;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lanronex.galleryx.R;

import app.photo.PhotoThumbnailLoader;

import app.nav.ViewUtils;
import kotlin.jvm.internal.Intrinsics;

public final class EdgeGradientViewHolder extends RecyclerView.ViewHolder {

    public final PhotoThumbnailLoader imageLoader;
    public final ZoomController zoomController;
    public final ImageView imageView;

    /**
     * Resolved from the item view's context at construction, so it follows the theme active when
     * the holder is created.
     */
    public final int backgroundColor;

    public EdgeGradientViewHolder(ViewGroup parent, PhotoThumbnailLoader imageLoader, SlideshowViewModel slideshowViewModel, TouchListener onTouchListener) {
        // Java requires the super call first, so the null checks and the inflation happen in a
        // static helper before any field is assigned.
        super(inflateItem(parent, imageLoader, slideshowViewModel, onTouchListener));
        View image = this.itemView.findViewById(R.id.image);
        ((ImageView) image).setOnTouchListener(onTouchListener);
        Intrinsics.checkNotNullExpressionValue(image, "apply(...)");
        this.imageView = (ImageView) image;
        this.imageLoader = imageLoader;
        this.zoomController = new ZoomController(this.imageView, slideshowViewModel);
        Context context = this.itemView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        this.backgroundColor = ViewUtils.resolveThemeAttr(context, android.R.attr.windowBackground);
    }

    /**
     * Only parent is used to inflate; the other arguments are checked here so that a null fails
     * before the holder exists.
     */
    private static View inflateItem(ViewGroup parent, PhotoThumbnailLoader imageLoader, SlideshowViewModel slideshowViewModel, TouchListener onTouchListener) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(imageLoader, "imageLoader");
        Intrinsics.checkNotNullParameter(slideshowViewModel, "slideshowViewModel");
        Intrinsics.checkNotNullParameter(onTouchListener, "onTouchListener");
        // attachToRoot is false because RecyclerView adds the item view to the parent itself.
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.item_slideshow, parent, false);
    }

    public final void setEdgeGradient(Bitmap photoBitmap, FadeEdge edge) {
        GradientDrawable.Orientation orientation;
        Integer[] region;
        // Thickness in pixels of the sampled strip.
        int gradientWidth = 10;
        switch (edge) {
            case LEFT:
                // Region is {left, top, right, bottom}; for a 400x300 bitmap, LEFT gives
                // 0,0,10,300.
                region = new Integer[]{0, 0, Integer.valueOf(gradientWidth), Integer.valueOf(photoBitmap.getHeight())};
                break;
            case RIGHT:
                // For a 400x300 bitmap this gives 390,0,400,300, the last 10 columns.
                region = new Integer[]{Integer.valueOf(photoBitmap.getWidth() - gradientWidth), 0, Integer.valueOf(photoBitmap.getWidth()), Integer.valueOf(photoBitmap.getHeight())};
                break;
            case TOP:
                region = new Integer[]{0, 0, Integer.valueOf(photoBitmap.getWidth()), Integer.valueOf(gradientWidth)};
                break;
            case BOTTOM:
                // For a 400x300 bitmap this gives 0,290,400,300, the last 10 rows.
                region = new Integer[]{0, Integer.valueOf(photoBitmap.getHeight() - gradientWidth), Integer.valueOf(photoBitmap.getWidth()), Integer.valueOf(photoBitmap.getHeight())};
                break;
            default:
                // Every FadeEdge constant has its own case, so this throws only if the enum gains
                // a constant with no case here.
                throw new NoWhenBranchMatchedException();
        }
        int left = region[0].intValue();
        int top = region[1].intValue();
        int right = region[2].intValue();
        int bottom = region[3].intValue();
        // Side edges fade horizontally, top and bottom edges vertically
        orientation = edge != FadeEdge.LEFT && edge != FadeEdge.RIGHT
                ? GradientDrawable.Orientation.TOP_BOTTOM : GradientDrawable.Orientation.LEFT_RIGHT;
        // Sample colours only from the thin strip along the chosen edge
        Palette.Builder paletteBuilder = new Palette.Builder(photoBitmap);
        if (photoBitmap != null) {
            paletteBuilder.setRegion(left, top, right, bottom);
        }
        paletteBuilder.generate(new EdgeCallback(this, orientation, edge, 0));
    }
}
