package app.slideshow;

import android.graphics.drawable.GradientDrawable;

import androidx.palette.graphics.Palette;

/**
 * Receives the colours sampled along one edge of a slide's photo (kind 0) and paints that edge's
 * fade view with a gradient from the photo's edge colour out to the page background, so the photo
 * seems to continue into the margin.
 */
public final class EdgeCallback implements Palette.PaletteAsyncListener {
    public final EdgeGradientViewHolder holder;
    public final GradientDrawable.Orientation orientation;
    public final FadeEdge edge;
    public final int kind;

    public EdgeCallback(EdgeGradientViewHolder holder, GradientDrawable.Orientation orientation, FadeEdge edge, int kind) {
        this.holder = holder;
        this.orientation = orientation;
        this.edge = edge;
        this.kind = kind;
    }

    @Override
    public void onGenerated(Palette palette) {
        int background = this.holder.backgroundColor;
        int edgeColor = palette != null ? palette.getDominantColor(background) : background;
        // LEFT and TOP views lie before the photo along the gradient, RIGHT and BOTTOM after it.
        int[] colors = this.edge == FadeEdge.LEFT || this.edge == FadeEdge.TOP
                ? new int[]{background, edgeColor}
                : new int[]{edgeColor, background};
        this.edge.findEdgeView(this.holder.itemView).setBackground(new GradientDrawable(this.orientation, colors));
    }
}
