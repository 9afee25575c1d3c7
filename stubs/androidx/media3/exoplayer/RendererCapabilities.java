// Stand-in for Media3's RendererCapabilities (androidx.media3:media3-exoplayer), which no registry
// serves: packs a renderer's support flags into one int.
package androidx.media3.exoplayer;

public final class RendererCapabilities {
    private RendererCapabilities() {
    }

    /** The format support (bits 0-2), adaptive support, tunneling support and hardware acceleration flags combined. */
    public static int create(int formatSupport, int adaptiveSupport, int tunnelingSupport, int hardwareAccelerationSupport) {
        return formatSupport | adaptiveSupport | tunnelingSupport | hardwareAccelerationSupport;
    }
}
