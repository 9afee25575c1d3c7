// Stand-in for Media3's AnalyticsListener.EventTime (androidx.media3:media3-exoplayer, obfuscated C0.a_2), which no registry
// serves: when an analytics event happened and in which period.
package C0;

public final class a_2 {
    public final long realtimeMs;
    public final I0.p_2 mediaPeriodId;

    public a_2(long realtimeMs, I0.p_2 mediaPeriodId) {
        this.realtimeMs = realtimeMs;
        this.mediaPeriodId = mediaPeriodId;
    }
}
