// Stand-in for Media3's BinarySearchSeeker (androidx.media3:media3-extractor), which no registry
// serves: only its SeekTimestampConverter.
package androidx.media3.extractor;

public final class BinarySearchSeeker {
    private BinarySearchSeeker() {
    }

    /** Turns a time into a sample position. */
    public interface SeekTimestampConverter {
        long timeUsToTargetTime(long timeUs);
    }
}
