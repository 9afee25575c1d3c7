// Stand-in for Media3's FlacStreamMetadata (androidx.media3), which no registry serves, under the name the code
// gives it: the sample rate and sample count of a stream.
package extractor;

public final class StreamInfo {
    public final long sampleRate;
    public final long totalSamples;

    public StreamInfo(long sampleRate, long totalSamples) {
        this.sampleRate = sampleRate;
        this.totalSamples = totalSamples;
    }
}
