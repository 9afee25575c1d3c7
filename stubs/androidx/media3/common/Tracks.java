// Stand-in for Media3's Tracks (androidx.media3:media3-common), which no registry
// serves: the stand-in player has no use for its parts.
package androidx.media3.common;

public final class Tracks {
}
