// Stand-in for Media3's SeekMap.Unseekable (androidx.media3:media3-extractor, obfuscated P0.r_2), which no registry
// serves: a stream that cannot be sought.
package P0;

public final class r_2 implements A_2 {
    private final long durationUs;

    public r_2(long durationUs) {
        this.durationUs = durationUs;
    }

    @Override
    public long k() {
        return durationUs;
    }

    @Override
    public boolean b() {
        return false;
    }
}
