package app.gallery.grid;

import android.widget.ImageView;

/**
 * Lets callers reach the ImageView without knowing the concrete holder type.
 */
public interface ImageProvider {
    /**
     * Returns the underlying ImageView.
     */
    ImageView getImageView();
}
