// Stand-in for Media3's AnalyticsListener (androidx.media3:media3-exoplayer), which no registry
// serves: only its EventTime.
package androidx.media3.exoplayer.analytics;

public interface AnalyticsListener {
    /** When an analytics event happened and in which period. */
    public final class EventTime {
        public final long realtimeMs;
        public final I0.p_2 mediaPeriodId;

        public EventTime(long realtimeMs, I0.p_2 mediaPeriodId) {
            this.realtimeMs = realtimeMs;
            this.mediaPeriodId = mediaPeriodId;
        }
    }
}
