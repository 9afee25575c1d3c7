// Stand-in for Media3's Format.Builder (androidx.media3:media3-common, obfuscated u0.m_2), which no registry
// serves: builds a Format.
package u0;

public final class m_2 {
    public String sampleMimeType;
    public int t = -1;
    public int u = -1;
}
