// Stand-in for Media3's ImageDecoder.Factory (androidx.media3:media3-exoplayer, obfuscated J0.e_2), which no registry
// serves: says how well it decodes a format (RendererCapabilities
// flags).
package J0;

import androidx.media3.common.Format;

public interface e_2 {
    int x(Format format);
}
