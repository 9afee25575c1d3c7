// Stand-in for Media3's extractor time mapping (androidx.media3), which no registry serves, under the name the code
// gives it: a time to a sample position.
package extractor;

public interface TimestampConverter {
    long toTargetTime(long timeUs);
}
