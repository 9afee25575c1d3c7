package app.gallery.media2;

import android.net.Uri;
import android.provider.MediaStore;

/**
 * The two kinds of media the gallery reads, each with its MediaStore collection.
 */
public enum MediaType {
    IMAGE(MediaStore.Images.Media.EXTERNAL_CONTENT_URI),
    VIDEO(MediaStore.Video.Media.EXTERNAL_CONTENT_URI);

    public final Uri contentUri;

    MediaType(Uri contentUri) {
        this.contentUri = contentUri;
    }
}
