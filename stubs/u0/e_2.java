// Stand-in for Media3's C (androidx.media3:media3-common, obfuscated u0.e_2), which no registry
// serves: shared constants.
package u0;

import java.util.UUID;

public final class e_2 {
    /** The nil UUID, the scheme of a session without DRM. */
    public static final UUID a = new UUID(0L, 0L);

    private e_2() {
    }
}
