// Stand-in for Media3's MediaCodecInfo (androidx.media3), which no registry serves, under the name the code
// gives it: a decoder, its MIME type, and whether it takes a format.
package codec;

import androidx.media3.common.Format;


public final class DecoderInfo {
    public final String name;
    public final String mimeType;

    public DecoderInfo(String name, String mimeType) {
        this.name = name;
        this.mimeType = mimeType;
    }

    /** Whether the decoder takes the format: its MIME type or the alternative one. */
    public boolean isFormatSupported(Format format, boolean isFallback) {
        return mimeType.equals(format.sampleMimeType) || mimeType.equals(DecoderUtil.getAlternativeMimeType(format));
    }
}
