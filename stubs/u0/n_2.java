// Stand-in for Media3's Format (androidx.media3:media3-common, obfuscated u0.n_2), which no registry
// serves: a media format (MIME type, width and height).
package u0;

public final class n_2 {
    public final String n;
    public final int v;
    public final int w;

    public n_2(m_2 builder) {
        this.n = builder.sampleMimeType;
        this.v = builder.t;
        this.w = builder.u;
    }

    /** A builder holding this format's values. */
    public m_2 a() {
        m_2 builder = new m_2();
        builder.sampleMimeType = n;
        builder.t = v;
        builder.u = w;
        return builder;
    }
}
