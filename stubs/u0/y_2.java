// Stand-in for Media3's MediaMetadata (androidx.media3:media3-common, obfuscated u0.y_2), which no registry
// serves: the code names it, and the stand-in player has no use for its parts.
package u0;

public final class y_2 {
    public static final y_2 B = new y_2();
}
