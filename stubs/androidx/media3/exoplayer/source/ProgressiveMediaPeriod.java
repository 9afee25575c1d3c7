// Stand-in for Media3's ProgressiveMediaPeriod (androidx.media3:media3-exoplayer), which no registry
// serves: the period of a progressive source, prepared once its seek map is known.
package androidx.media3.exoplayer.source;

import androidx.media3.common.C;
import androidx.media3.extractor.SeekMap;

public final class ProgressiveMediaPeriod {
    public final ProgressiveMediaSource listener;
    public SeekMap seekMap;
    /** Icy headers of a stream, which make it unseekable. */
    public Object icyHeaders;
    public long durationUs = C.TIME_UNSET;
    public boolean isLengthKnown;
    public boolean isLive;
    public int dataType = 1;
    public boolean prepared;

    public ProgressiveMediaPeriod(ProgressiveMediaSource source) {
        this.listener = source;
    }

    /** Finishes preparing once the seek map is known, and tells the source. */
    public void maybeFinishPrepare() {
        if (prepared || seekMap == null) {
            return;
        }
        prepared = true;
        listener.onSourceInfoRefreshed(durationUs, seekMap.isSeekable(), isLive);
    }
}
