package app.listeners;

import android.view.View;

import app.gallery.grid.ThumbnailViewHolder;

/**
 * Layout callbacks chosen by kind; kind 1 is a video tile, whose indicator appears once the
 * duration text it sits beside has been laid out.
 */
public final class LayoutListener implements View.OnLayoutChangeListener {
    public final int kind;
    public final Object target;

    public LayoutListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        if (kind == 1) {
            ThumbnailViewHolder holder = (ThumbnailViewHolder) target;
            view.removeOnLayoutChangeListener(this);
            holder.videoIndicator.setVisibility(View.VISIBLE);
        }
    }
}
