// Stand-in for Media3's MediaItem.RequestMetadata (androidx.media3:media3-common, obfuscated u0.t_2), which no registry
// serves: the code names it, and the stand-in player has no use for its parts.
package u0;

public final class t_2 {
    public static final t_2 a = new t_2();
}
