// Stand-in for Media3's MediaItem.LocalConfiguration (androidx.media3:media3-common, obfuscated u0.s_2), which no registry
// serves: where a media item is read from.
package u0;

import android.net.Uri;

import java.util.List;

public final class s_2 {
    public final Uri uri;
    public final List streamKeys;
    public final List subtitleConfigurations;
    public final long imageDurationMs;

    public s_2(Uri uri, List streamKeys, List subtitleConfigurations, long imageDurationMs) {
        this.uri = uri;
        this.streamKeys = streamKeys;
        this.subtitleConfigurations = subtitleConfigurations;
        this.imageDurationMs = imageDurationMs;
    }
}
