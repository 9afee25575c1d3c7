// Stand-in for Media3's MimeTypes (androidx.media3:media3-common, obfuscated u0.B_2), which no registry
// serves: MIME type helpers.
package u0;

public final class B_2 {
    private B_2() {
    }

    /** Whether the MIME type's top-level type is image. */
    public static boolean i(String mimeType) {
        return mimeType != null && mimeType.startsWith("image/");
    }
}
