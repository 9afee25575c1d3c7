// Stand-in for Media3's ProgressiveMediaSource (androidx.media3:media3-exoplayer), which no registry
// serves: one media item read from a uri, in one window whose duration is
// known once the source has been prepared.
package androidx.media3.exoplayer.source;

import androidx.media3.common.C;
import androidx.media3.common.MediaItem;
import androidx.media3.common.Timeline;
import androidx.media3.exoplayer.PlayerFunction;

public final class ProgressiveMediaSource extends BaseMediaSource {
    public final MediaItem mediaItem;
    public final Object dataSourceFactory;
    public final PlayerFunction extractorsFactory;
    public final Object drmSessionManagerProvider;
    private final Object uid = new Object();
    private long durationUs = C.TIME_UNSET;
    private boolean seekable;

    public ProgressiveMediaSource(MediaItem mediaItem, Object dataSourceFactory, PlayerFunction extractorsFactory, Object drmSessionManagerProvider) {
        this.mediaItem = mediaItem;
        this.dataSourceFactory = dataSourceFactory;
        this.extractorsFactory = extractorsFactory;
        this.drmSessionManagerProvider = drmSessionManagerProvider;
    }

    @Override
    public Timeline getTimeline() {
        final long duration = durationUs;
        return new Timeline() {
            @Override
            public int windowCount() {
                return 1;
            }

            @Override
            public Object periodUid(int windowIndex) {
                return uid;
            }

            @Override
            public long durationUs(int windowIndex) {
                return duration;
            }
        };
    }

    public boolean isSeekable() {
        return seekable;
    }

    /** The source's period has been prepared: its duration and whether it can be sought are known. */
    public void onSourceInfoRefreshed(long durationUs, boolean seekable, boolean live) {
        this.durationUs = durationUs;
        this.seekable = seekable && !live;
    }
}
