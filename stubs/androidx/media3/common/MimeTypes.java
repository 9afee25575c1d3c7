// Stand-in for Media3's MimeTypes (androidx.media3:media3-common), which no registry
// serves: MIME type helpers.
package androidx.media3.common;

public final class MimeTypes {
    private MimeTypes() {
    }

    /** Whether the MIME type's top-level type is image. */
    public static boolean isImage(String mimeType) {
        return mimeType != null && mimeType.startsWith("image/");
    }
}
