package app.gallery.dao;

import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;

public final class VideoOrientation {
    public final Uri uri;
    public final int orientation;

    /**
     * uri is checked for null; orientation is accepted as any int.
     */
    public VideoOrientation(Uri uri, int orientation) {
        Intrinsics.checkNotNullParameter(uri, "uri");

        this.uri = uri;
        this.orientation = orientation;
    }
}
