// Stand-in for Media3's DefaultTrackSelector.TrackInfo (androidx.media3), which no registry serves, under the name the code
// gives it: a track that may be selected.
package selection;

import media.TrackBundle;

public final class TrackCandidate {
    public final int rendererIndex;
    public final TrackBundle group;
    public final int trackIndex;
    public final SelectionParameters parameters;
    public final int formatSupport;

    public TrackCandidate(int rendererIndex, TrackBundle group, int trackIndex, SelectionParameters parameters, int formatSupport) {
        this.rendererIndex = rendererIndex;
        this.group = group;
        this.trackIndex = trackIndex;
        this.parameters = parameters;
        this.formatSupport = formatSupport;
    }
}
