// Stand-in for Media3's IllegalSeekPositionException (androidx.media3:media3-common), which no registry
// serves: a seek outside the timeline.
package androidx.media3.common;

public final class IllegalSeekPositionException extends IllegalStateException {
}
