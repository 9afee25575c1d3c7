// Stand-in for Media3's TrackGroup (androidx.media3), which no registry serves, under the name the code
// gives it: tracks of the same content.
package media;

import androidx.media3.common.Format;

public final class TrackBundle {
    public final Format[] formats;
    public final int length;

    public TrackBundle(Format... formats) {
        this.formats = formats;
        this.length = formats.length;
    }
}
