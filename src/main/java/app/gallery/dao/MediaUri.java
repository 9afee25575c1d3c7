/*
 * Pairs a required media Uri with a favorite flag, the record that GalleryComponent.delete takes.
 */
package app.gallery.dao;

import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;

public final class MediaUri {
    public final Uri uri;
    public final boolean isFavorite;

    public MediaUri(Uri uri, boolean isFavorite) {
        Intrinsics.checkNotNullParameter(uri, "uri");

        this.uri = uri;
        this.isFavorite = isFavorite;
    }
}
