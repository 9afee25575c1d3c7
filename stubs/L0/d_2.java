// Stand-in for Media3's BandwidthMeter (androidx.media3:media3-exoplayer, obfuscated L0.d_2), which no registry
// serves: estimates the bandwidth of loads; the stand-in loads nothing.
package L0;

public interface d_2 {
}
