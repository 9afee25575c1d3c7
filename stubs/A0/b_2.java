// Stand-in for Media3's CryptoConfig (androidx.media3:media3-decoder, obfuscated A0.b_2), which no registry
// serves: the stand-in player plays no protected media.
package A0;

public interface b_2 {
}
