// Stand-in for Media3's MediaSource (androidx.media3:media3-exoplayer), which no registry serves: only
// its MediaPeriodId.
package androidx.media3.exoplayer.source;

public interface MediaSource {
    /** Names a period; the stand-in plays no ads. */
    final class MediaPeriodId {
        public final Object periodUid;
        public final int adGroupIndex;

        public MediaPeriodId(Object periodUid) {
            this.periodUid = periodUid;
            this.adGroupIndex = -1;
        }

        /** Whether the period is an ad. */
        public boolean isAd() {
            return adGroupIndex != -1;
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof MediaPeriodId && periodUid.equals(((MediaPeriodId) other).periodUid) && adGroupIndex == ((MediaPeriodId) other).adGroupIndex;
        }

        @Override
        public int hashCode() {
            return periodUid.hashCode() * 31 + adGroupIndex;
        }
    }
}
