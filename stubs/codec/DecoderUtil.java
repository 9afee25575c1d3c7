// Stand-in for Media3's MediaCodecUtil (androidx.media3), which no registry serves, under the name the code
// gives it: the other MIME type a decoder may take a format under.
package codec;

import androidx.media3.common.Format;


public final class DecoderUtil {
    private DecoderUtil() {
    }

    public static String getAlternativeMimeType(Format format) {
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
}
