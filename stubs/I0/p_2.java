// Stand-in for Media3's MediaSource.MediaPeriodId (androidx.media3:media3-exoplayer, obfuscated I0.p_2), which no registry
// serves: names a period; the stand-in plays no ads.
package I0;

public final class p_2 {
    public final Object a;
    public final int adGroupIndex;

    public p_2(Object periodUid) {
        this.a = periodUid;
        this.adGroupIndex = -1;
    }

    /** Whether the period is an ad. */
    public boolean b() {
        return adGroupIndex != -1;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof p_2 && a.equals(((p_2) other).a) && adGroupIndex == ((p_2) other).adGroupIndex;
    }

    @Override
    public int hashCode() {
        return a.hashCode() * 31 + adGroupIndex;
    }
}
