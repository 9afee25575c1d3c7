// Stand-in for Media3's DrmSession.DrmSessionException (androidx.media3:media3-exoplayer, obfuscated E0.b_2), which no registry
// serves: the stand-in player plays no protected media.
package E0;

public final class b_2 extends Exception {
    public b_2(Throwable cause) {
        super(cause);
    }
}
