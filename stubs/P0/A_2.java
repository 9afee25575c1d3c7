// Stand-in for Media3's SeekMap (androidx.media3:media3-extractor, obfuscated P0.A_2), which no registry
// serves: where a stream can be sought.
package P0;

public interface A_2 {
    /** The duration in microseconds. */
    long k();

    boolean b();
}
