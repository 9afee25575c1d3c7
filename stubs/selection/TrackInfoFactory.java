// Stand-in for Media3's DefaultTrackSelector.TrackInfo.Factory (androidx.media3), which no registry serves, under the name the code
// gives it: one candidate per track of a group.
package selection;

import collect.SnapshotList;
import media.TrackBundle;

public interface TrackInfoFactory {
    SnapshotList create(int rendererIndex, TrackBundle group, int[] formatSupport);
}
