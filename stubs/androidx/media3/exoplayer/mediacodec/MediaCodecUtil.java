// Stand-in for Media3's MediaCodecUtil (androidx.media3:media3-exoplayer), which no registry serves:
// the other MIME type a decoder may take a format under, and the decoder scores.
package androidx.media3.exoplayer.mediacodec;

import androidx.media3.common.Format;

public final class MediaCodecUtil {
    private MediaCodecUtil() {
    }

    public static String getAlternativeCodecMimeType(Format format) {
        if ("audio/eac3-joc".equals(format.sampleMimeType)) {
            return "audio/eac3";
        }
        if ("video/dolby-vision".equals(format.sampleMimeType) && format.codecs != null) {
            if (format.codecs.startsWith("dvhe") || format.codecs.startsWith("dvh1")) {
                return "video/hevc";
            }
            if (format.codecs.startsWith("dvav") || format.codecs.startsWith("dva1")) {
                return "video/avc";
            }
        }
        return null;
    }

    /** Scores a decoder for a format. */
    public interface ScoreProvider {
        int getScore(Object decoder);
    }
}
