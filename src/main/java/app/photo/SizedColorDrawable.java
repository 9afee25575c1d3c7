/*
 * Solid color drawable that reports a fixed intrinsic width and height, so a view sizing to its
 * drawable reserves that space, as a loading placeholder, before the real image arrives.
 */
package app.photo;

import android.graphics.drawable.ColorDrawable;

public final class SizedColorDrawable
extends ColorDrawable {
    public final int width;
    public final int height;

    public SizedColorDrawable(int color, int width, int height) {
        super(color);
        this.width = width;
        this.height = height;
    }

    @Override
    public final int getIntrinsicHeight() {
        return this.height;
    }

    @Override
    public final int getIntrinsicWidth() {
        return this.width;
    }

}
