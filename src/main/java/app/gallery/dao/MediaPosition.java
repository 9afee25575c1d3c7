package app.gallery.dao;

import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;

public final class MediaPosition {
    public final Uri uri;
    public final int position;

    /**
     * uri is checked for null; position is accepted as any int.
     */
    public MediaPosition(Uri uri, int position) {
        Intrinsics.checkNotNullParameter(uri, "uri");

        this.uri = uri;
        this.position = position;
    }
}
