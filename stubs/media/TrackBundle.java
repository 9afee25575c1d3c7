// Stand-in for Media3's TrackGroup (androidx.media3), which no registry serves, under the name the code
// gives it: tracks of the same content.
package media;

public final class TrackBundle {
    public final TrackFormat[] formats;
    public final int length;

    public TrackBundle(TrackFormat... formats) {
        this.formats = formats;
        this.length = formats.length;
    }
}
