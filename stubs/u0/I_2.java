// Stand-in for Media3's Player.PositionInfo (androidx.media3:media3-common, obfuscated u0.I_2), which no registry
// serves: the code names it, and the stand-in player has no use for its parts.
package u0;

public final class I_2 {
}
