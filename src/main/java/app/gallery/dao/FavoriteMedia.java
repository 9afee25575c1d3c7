/*
 * Immutable pairing of a media uri with its favorite flag; the uri must be non-null, which the
 * constructor checks.
 */
package app.gallery.dao;

import android.net.Uri;
import kotlin.jvm.internal.Intrinsics;

public final class FavoriteMedia {
    public final Uri uri;
    public final boolean isFavorite;

    public FavoriteMedia(Uri uri, boolean isFavorite) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        this.uri = uri;
        this.isFavorite = isFavorite;
    }
}
