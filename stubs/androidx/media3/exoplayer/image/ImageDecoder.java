// Stand-in for Media3's ImageDecoder (androidx.media3:media3-exoplayer), which no registry serves:
// only its Factory.
package androidx.media3.exoplayer.image;

import androidx.media3.common.Format;

public interface ImageDecoder {
    /** Says how well it decodes a format (RendererCapabilities flags). */
    interface Factory {
        int supportsFormat(Format format);
    }
}
