// Stand-in for Media3's TrackGroup (androidx.media3:media3-common), which no registry serves: tracks
// of the same content.
package androidx.media3.common;


public final class TrackGroup {
    public final Format[] formats;
    public final int length;

    public TrackGroup(Format... formats) {
        this.formats = formats;
        this.length = formats.length;
    }
}
