// Stand-in for Media3's MediaItem (androidx.media3:media3-common, obfuscated u0.v_2), which no registry
// serves: a piece of media to play.
package u0;

import androidx.media3.common.MediaMetadata;

public final class v_2 {
    public final String mediaId;
    public final q_2 clippingProperties;
    public final s_2 localConfiguration;
    public final r_2 liveConfiguration;
    public final MediaMetadata mediaMetadata;
    public final t_2 requestMetadata;

    public v_2(String mediaId, q_2 clippingProperties, s_2 localConfiguration, r_2 liveConfiguration, MediaMetadata mediaMetadata, t_2 requestMetadata) {
        this.mediaId = mediaId;
        this.clippingProperties = clippingProperties;
        this.localConfiguration = localConfiguration;
        this.liveConfiguration = liveConfiguration;
        this.mediaMetadata = mediaMetadata;
        this.requestMetadata = requestMetadata;
    }
}
