// Stand-in for Media3's SeekMap (androidx.media3:media3-extractor), which no registry serves: where a
// stream can be sought.
package androidx.media3.extractor;

public interface SeekMap {
    /** The duration in microseconds. */
    long getDurationUs();

    boolean isSeekable();

    /** A stream that cannot be sought. */
    final class Unseekable implements SeekMap {
        private final long durationUs;

        public Unseekable(long durationUs) {
            this.durationUs = durationUs;
        }

        @Override
        public long getDurationUs() {
            return durationUs;
        }

        @Override
        public boolean isSeekable() {
            return false;
        }
    }
}
