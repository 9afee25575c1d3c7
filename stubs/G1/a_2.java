// Stand-in for Media3's RendererCapabilities (androidx.media3:media3-exoplayer, obfuscated G1.a_2),
// which no registry serves: packs a renderer's support flags into one int.
package G1;

public final class a_2 {
    private a_2() {
    }

    /** The format support (bits 0-2), adaptive support, tunneling support and hardware acceleration flags combined. */
    public static int e(int formatSupport, int adaptiveSupport, int tunnelingSupport, int hardwareAccelerationSupport) {
        return formatSupport | adaptiveSupport | tunnelingSupport | hardwareAccelerationSupport;
    }
}
