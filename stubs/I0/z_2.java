// Stand-in for Media3's ProgressiveMediaPeriod (androidx.media3:media3-exoplayer, obfuscated I0.z_2), which no registry
// serves: the period of a progressive source, prepared once its seek map is
// known.
package I0;

import androidx.media3.common.C;

public final class z_2 {
    public final B_2 y;
    public P0.A_2 R;
    /** Icy headers of a stream, which make it unseekable. */
    public Object J;
    public long S = C.TIME_UNSET;
    public boolean Z;
    public boolean T;
    public int U = 1;
    public boolean N;

    public z_2(B_2 source) {
        this.y = source;
    }

    /** Finishes preparing once the seek map is known, and tells the source. */
    public void u() {
        if (N || R == null) {
            return;
        }
        N = true;
        y.s(S, R.b(), T);
    }
}
