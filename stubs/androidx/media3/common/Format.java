// Stand-in for Media3's Format (androidx.media3:media3-common), which no registry serves: a media
// format (MIME type, codecs, width and height).
package androidx.media3.common;

public final class Format {
    public final String sampleMimeType;
    public final String codecs;
    public final int width;
    public final int height;

    public Format(Builder builder) {
        this.sampleMimeType = builder.sampleMimeType;
        this.codecs = builder.codecs;
        this.width = builder.width;
        this.height = builder.height;
    }

    /** A track format of the given MIME type and codecs, with no dimensions. */
    public Format(String sampleMimeType, String codecs) {
        this.sampleMimeType = sampleMimeType;
        this.codecs = codecs;
        this.width = -1;
        this.height = -1;
    }

    /** A builder holding this format's values. */
    public Builder buildUpon() {
        Builder builder = new Builder();
        builder.sampleMimeType = sampleMimeType;
        builder.codecs = codecs;
        builder.width = width;
        builder.height = height;
        return builder;
    }

    /** Builds a Format. */
    public static final class Builder {
        public String sampleMimeType;
        public String codecs;
        public int width = -1;
        public int height = -1;
    }
}
