// Stand-in for Media3's Timeline.Period (androidx.media3:media3-common, obfuscated u0.L_2), which no registry
// serves: a period of a timeline, one per window here.
package u0;

public final class L_2 {
    public Object uid;
    public int windowIndex;
    public long durationUs;
    /** The period's start within its window, in microseconds. */
    public long e;
}
