// Stand-in for Media3's IllegalSeekPositionException (androidx.media3:media3-common, obfuscated s3.b_2), which no registry
// serves: a seek outside the timeline.
package s3;

public final class b_2 extends IllegalStateException {
}
