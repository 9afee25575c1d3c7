// Stand-in for Media3's MediaCodecInfo (androidx.media3:media3-exoplayer), which no registry serves:
// a decoder, its MIME type, and whether it takes a format.
package androidx.media3.exoplayer.mediacodec;

import androidx.media3.common.Format;


public final class MediaCodecInfo {
    public final String name;
    public final String mimeType;

    public MediaCodecInfo(String name, String mimeType) {
        this.name = name;
        this.mimeType = mimeType;
    }

    /** Whether the decoder takes the format: its MIME type or the alternative one. */
    public boolean isFormatSupported(Format format, boolean isFallback) {
        return mimeType.equals(format.sampleMimeType) || mimeType.equals(MediaCodecUtil.getAlternativeCodecMimeType(format));
    }
}
