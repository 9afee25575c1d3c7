// Stand-in for Media3's CryptoConfig (androidx.media3:media3-decoder), which no registry
// serves: the stand-in player plays no protected media.
package androidx.media3.decoder;

public interface CryptoConfig {
}
