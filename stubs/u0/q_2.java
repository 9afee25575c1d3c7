// Stand-in for Media3's MediaItem.ClippingProperties (androidx.media3:media3-common, obfuscated u0.q_2), which no registry
// serves: which part of a media item plays.
package u0;

public final class q_2 {
    public final o3.z_2 configuration;

    public q_2(o3.z_2 configuration) {
        this.configuration = configuration;
    }
}
