// Stand-in for Media3's PlaybackInfo (androidx.media3:media3-exoplayer, obfuscated B0.h0_2), which no
// registry serves: the player's timeline, period, state and positions.
package B0;

import androidx.media3.common.Timeline;

public final class h0_2 {
    public final Timeline a;
    public final I0.p_2 b;
    /** Requested content position, in microseconds. */
    public final long d;
    public final int e;
    /** Whether playback sleeps for offload; the stand-in never does. */
    public final boolean p;
    /** Buffered position, in microseconds. */
    public long q;
    /** Total buffered duration, in microseconds. */
    public long r;
    /** Position, in microseconds. */
    public final long s;

    public h0_2(Timeline timeline, I0.p_2 periodId, long requestedContentPositionUs, int playbackState, long positionUs) {
        this.a = timeline;
        this.b = periodId;
        this.d = requestedContentPositionUs;
        this.e = playbackState;
        this.p = false;
        this.s = positionUs;
        this.q = positionUs;
    }

    public h0_2 g(int playbackState) {
        return new h0_2(a, b, d, playbackState, s);
    }

    /** This info with its position estimated; without offload sleep the position stands. */
    public h0_2 a() {
        return new h0_2(a, b, d, e, s);
    }

    /** This info with the period that is loading; the stand-in loads nothing ahead. */
    public h0_2 b(I0.p_2 loadingPeriodId) {
        return new h0_2(a, b, d, e, s);
    }
}
