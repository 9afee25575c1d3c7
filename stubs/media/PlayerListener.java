// Stand-in for Media3's Player.Listener (androidx.media3), which no registry serves, under the name the code
// gives it: the callbacks the player sends; each does nothing unless a
// listener overrides it.
package media;

import java.util.List;

import androidx.media3.common.MediaMetadata;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.text.CueGroup;

public interface PlayerListener extends Player.Listener {
    default void onMediaDetailsChanged(MediaMetadata mediaMetadata) {
    }

    default void onTrackSelectionChanged(TrackSelectionParameters parameters) {
    }

    default void onSubtitleGroup(CueGroup cueGroup) {
    }

    default void onPlaybackSpeedChanged(PlaybackParameters playbackParameters) {
    }

    default void onSubtitles(List cues) {
    }
}
