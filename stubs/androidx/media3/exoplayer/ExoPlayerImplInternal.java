// Stand-in for Media3's ExoPlayerImplInternal (androidx.media3:media3-exoplayer), which no registry
// serves: only the messages between the player and its internal handler (the stand-in's internal
// part is ExoPlayerImpl.Internal).
package androidx.media3.exoplayer;

import androidx.media3.exoplayer.source.ShuffleOrder;
import java.util.List;

public final class ExoPlayerImplInternal {
    private ExoPlayerImplInternal() {
    }

    /** The playlist handed to the player's internal handler. */
    public static final class MediaSourceListUpdateMessage {
        public final List mediaSourceHolders;
        public final ShuffleOrder.DefaultShuffleOrder shuffleOrder;
        public final int windowIndex;
        public final long positionUs;

        public MediaSourceListUpdateMessage(List holders, ShuffleOrder.DefaultShuffleOrder shuffleOrder, int windowIndex, long positionUs) {
            this.mediaSourceHolders = holders;
            this.shuffleOrder = shuffleOrder;
            this.windowIndex = windowIndex;
            this.positionUs = positionUs;
        }
    }

    /** A playback info sent back from the internal handler. */
    public static final class PlaybackInfoUpdate {
        public final PlaybackInfo playbackInfo;
        public int operationAcks;
        public boolean positionDiscontinuity;
        public int discontinuityReason;

        public PlaybackInfoUpdate(PlaybackInfo playbackInfo) {
            this.playbackInfo = playbackInfo;
        }
    }
}
