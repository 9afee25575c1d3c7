// Stand-in for Media3's DecoderCounters (androidx.media3:media3-exoplayer, obfuscated B0.i), which no
// registry serves: counts of decoded and dropped buffers.
package B0;

public final class i extends app.transport.DecoderStats {
}
