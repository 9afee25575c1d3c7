// Stand-in for Media3's AnalyticsListener (androidx.media3:media3-exoplayer), which no registry
// serves: only its EventTime.
package androidx.media3.exoplayer.analytics;

import androidx.media3.exoplayer.source.MediaSource;

public interface AnalyticsListener {
    /** When an analytics event happened and in which period. */
    public final class EventTime {
        public final long realtimeMs;
        public final MediaSource.MediaPeriodId mediaPeriodId;

        public EventTime(long realtimeMs, MediaSource.MediaPeriodId mediaPeriodId) {
            this.realtimeMs = realtimeMs;
            this.mediaPeriodId = mediaPeriodId;
        }
    }
}
