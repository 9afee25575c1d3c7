// Stand-in for Media3's FlacStreamMetadata (androidx.media3:media3-extractor), which no registry
// serves: the sample rate and sample count of a stream.
package androidx.media3.extractor;

public final class FlacStreamMetadata {
    public final long sampleRate;
    public final long totalSamples;

    public FlacStreamMetadata(long sampleRate, long totalSamples) {
        this.sampleRate = sampleRate;
        this.totalSamples = totalSamples;
    }
}
