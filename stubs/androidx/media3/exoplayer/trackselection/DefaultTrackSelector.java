// Stand-in for Media3's DefaultTrackSelector (androidx.media3:media3-exoplayer), which no registry
// serves: only its Parameters and TrackInfo; the stand-in player selects no tracks.
package androidx.media3.exoplayer.trackselection;

import androidx.media3.common.TrackGroup;

import com.google.common.collect.ImmutableList;

public final class DefaultTrackSelector {
    private DefaultTrackSelector() {
    }

    /** The choices a selection follows; the stand-in player selects no tracks. */
    public static final class Parameters {
    }

    /** A track that may be selected. */
    public static final class TrackInfo {
        public final int rendererIndex;
        public final TrackGroup trackGroup;
        public final int trackIndex;
        public final Parameters parameters;
        public final int formatSupport;

        public TrackInfo(int rendererIndex, TrackGroup trackGroup, int trackIndex, Parameters parameters, int formatSupport) {
            this.rendererIndex = rendererIndex;
            this.trackGroup = trackGroup;
            this.trackIndex = trackIndex;
            this.parameters = parameters;
            this.formatSupport = formatSupport;
        }

        /** Makes one candidate per track of a group. */
        public interface Factory {
            ImmutableList<Object> create(int rendererIndex, TrackGroup group, int[] formatSupport);
        }
    }
}
