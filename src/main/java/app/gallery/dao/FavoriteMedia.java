package app.gallery.dao;

import android.net.Uri;

/**
 * Row value for MediaRecord; isFavorite is stored there as 1 or 0.
 */
public final class FavoriteMedia {
    public final Uri uri;
    public final boolean isFavorite;

    public FavoriteMedia(Uri uri, boolean isFavorite) {
        m6.h_2.e("uri", uri);
        this.uri = uri;
        this.isFavorite = isFavorite;
    }
}
