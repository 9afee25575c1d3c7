// Stand-in for Media3's Format (androidx.media3), which no registry serves, under the name the code
// gives it: the MIME type and codecs of a track.
package media;

public final class TrackFormat {
    public final String sampleMimeType;
    public final String codecs;

    public TrackFormat(String sampleMimeType, String codecs) {
        this.sampleMimeType = sampleMimeType;
        this.codecs = codecs;
    }
}
