package app.gallery.dao;

import android.net.Uri;

import jvm.Checks;

public final class MediaUri {
    public final Uri uri;
    public final boolean isFavorite;

    public MediaUri(Uri uri, boolean isFavorite) {
        // A null uri is rejected before any field is set.
        Checks.checkParameter("uri", uri);

        this.uri = uri;
        this.isFavorite = isFavorite;
    }
}
