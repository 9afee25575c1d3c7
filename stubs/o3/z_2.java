// Stand-in for Media3's MediaItem.ClippingConfiguration.Builder (androidx.media3:media3-common, obfuscated o3.z_2), which no registry
// serves: a media item plays whole, from 0 to its end.
package o3;

public final class z_2 {
    public final int kind;
    public final long startPositionMs = 0;
    public final long endPositionMs = Long.MIN_VALUE;

    public z_2(int kind) {
        this.kind = kind;
    }
}
