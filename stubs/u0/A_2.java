// Stand-in for Media3's Metadata (androidx.media3:media3-common, obfuscated u0.A_2), which no registry
// serves: the code names it, and the stand-in player has no use for its parts.
package u0;

public final class A_2 {
}
