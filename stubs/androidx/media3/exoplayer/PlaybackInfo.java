// Stand-in for Media3's PlaybackInfo (androidx.media3:media3-exoplayer), which no registry serves:
// the player's timeline, period, state and positions.
package androidx.media3.exoplayer;

import androidx.media3.common.Timeline;
import androidx.media3.exoplayer.source.MediaSource;

public final class PlaybackInfo {
    public final Timeline timeline;
    public final MediaSource.MediaPeriodId periodId;
    /** Requested content position, in microseconds. */
    public final long requestedContentPositionUs;
    public final int playbackState;
    /** Whether playback sleeps for offload; the stand-in never does. */
    public final boolean sleepingForOffload;
    /** Buffered position, in microseconds. */
    public long bufferedPositionUs;
    /** Total buffered duration, in microseconds. */
    public long totalBufferedDurationUs;
    /** Position, in microseconds. */
    public final long positionUs;

    public PlaybackInfo(Timeline timeline, MediaSource.MediaPeriodId periodId, long requestedContentPositionUs, int playbackState, long positionUs) {
        this.timeline = timeline;
        this.periodId = periodId;
        this.requestedContentPositionUs = requestedContentPositionUs;
        this.playbackState = playbackState;
        this.sleepingForOffload = false;
        this.positionUs = positionUs;
        this.bufferedPositionUs = positionUs;
    }

    public PlaybackInfo copyWithPlaybackState(int playbackState) {
        return new PlaybackInfo(timeline, periodId, requestedContentPositionUs, playbackState, positionUs);
    }

    /** This info with its position estimated; without offload sleep the position stands. */
    public PlaybackInfo copyWithEstimatedPosition() {
        return new PlaybackInfo(timeline, periodId, requestedContentPositionUs, playbackState, positionUs);
    }

    /** This info with the period that is loading; the stand-in loads nothing ahead. */
    public PlaybackInfo copyWithLoadingMediaPeriodId(MediaSource.MediaPeriodId loadingPeriodId) {
        return new PlaybackInfo(timeline, periodId, requestedContentPositionUs, playbackState, positionUs);
    }
}
