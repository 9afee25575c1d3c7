// Stand-in for Media3's MediaItem (androidx.media3:media3-common), which no registry serves: a piece
// of media to play.
package androidx.media3.common;

import android.net.Uri;

import java.util.List;

public final class MediaItem {
    public final String mediaId;
    public final ClippingProperties clippingProperties;
    public final LocalConfiguration localConfiguration;
    public final LiveConfiguration liveConfiguration;
    public final MediaMetadata mediaMetadata;
    public final RequestMetadata requestMetadata;

    public MediaItem(String mediaId, ClippingProperties clippingProperties, LocalConfiguration localConfiguration, LiveConfiguration liveConfiguration, MediaMetadata mediaMetadata, RequestMetadata requestMetadata) {
        this.mediaId = mediaId;
        this.clippingProperties = clippingProperties;
        this.localConfiguration = localConfiguration;
        this.liveConfiguration = liveConfiguration;
        this.mediaMetadata = mediaMetadata;
        this.requestMetadata = requestMetadata;
    }

    /** Which part of a media item plays. */
    public static final class ClippingConfiguration {
        /** Builds a clipping: a media item plays whole, from 0 to its end. */
        public static final class Builder {
            public final int kind;
            public final long startPositionMs = 0;
            public final long endPositionMs = Long.MIN_VALUE;

            public Builder(int kind) {
                this.kind = kind;
            }
        }
    }

    /** The clipping a media item plays with. */
    public static final class ClippingProperties {
        public final ClippingConfiguration.Builder configuration;

        public ClippingProperties(ClippingConfiguration.Builder configuration) {
            this.configuration = configuration;
        }
    }

    /** The stand-in player has no use for its parts. */
    public static final class LiveConfiguration {
    }

    /** Where a media item is read from. */
    public static final class LocalConfiguration {
        public final Uri uri;
        public final List streamKeys;
        public final List subtitleConfigurations;
        public final long imageDurationMs;

        public LocalConfiguration(Uri uri, List streamKeys, List subtitleConfigurations, long imageDurationMs) {
            this.uri = uri;
            this.streamKeys = streamKeys;
            this.subtitleConfigurations = subtitleConfigurations;
            this.imageDurationMs = imageDurationMs;
        }
    }

    /** The stand-in player has no use for its parts. */
    public static final class RequestMetadata {
        public static final RequestMetadata EMPTY = new RequestMetadata();
    }
}
