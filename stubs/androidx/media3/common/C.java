// Stand-in for Media3's C (androidx.media3:media3-common), which no registry
// serves: shared constants.
package androidx.media3.common;

import java.util.UUID;

public final class C {
    /** A time or duration that is not set. */
    public static final long TIME_UNSET = -9223372036854775807L;

    /** The nil UUID, the scheme of a session without DRM. */
    public static final UUID UUID_NIL = new UUID(0L, 0L);

    private C() {
    }
}
