// Stand-in for Media3's MediaCodecUtil.ScoreProvider (androidx.media3), which no registry serves, under the name the code
// gives it: scores a decoder for a format.
package codec;

public interface ScoreProvider {
    int getScore(Object decoder);
}
