// Stand-in for Media3's Player (androidx.media3:media3-common), which no registry serves: the calls
// the video page's player view and player make on a player, and what a player tells its listeners.
// The stand-in player calls the first four callbacks of Listener; every callback does nothing
// unless a listener overrides it.
package androidx.media3.common;

import androidx.media3.common.text.CueGroup;
import androidx.media3.exoplayer.ExoPlaybackException;

import java.util.List;

public interface Player {
    int STATE_IDLE = 1;
    int STATE_BUFFERING = 2;
    int STATE_READY = 3;
    int STATE_ENDED = 4;

    int REPEAT_MODE_OFF = 0;
    int REPEAT_MODE_ONE = 1;
    int REPEAT_MODE_ALL = 2;

    int DISCONTINUITY_REASON_AUTO_TRANSITION = 0;
    int DISCONTINUITY_REASON_SEEK = 1;

    interface Listener {
        default void onPlaybackStateChanged(int playbackState) {
        }

        default void onIsPlayingChanged(boolean isPlaying) {
        }

        default void onRenderedFirstFrame() {
        }

        default void onPositionDiscontinuity(int reason) {
        }

        default void B(int value, boolean flag) {
        }

        default void C(PlaybackException error) {
        }

        default void D(MediaMetadata mediaMetadata) {
        }

        default void E(boolean flag) {
        }

        default void onVideoSizeChanged(VideoSize videoSize) {
        }

        default void b(int value) {
        }

        default void d(int value) {
        }

        default void e(int value) {
        }

        default void onPositionDiscontinuity(int reason, PositionInfo oldPosition, PositionInfo newPosition) {
        }

        default void onCues(CueGroup cueGroup) {
        }

        default void onPlayerError(ExoPlaybackException error) {
        }

        default void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
        }

        default void onTrackSelectionParametersChanged(TrackSelectionParameters parameters) {
        }

        default void onTracksChanged(Tracks tracks) {
        }

        default void onEvents(Events events) {
        }

        default void o(boolean flag) {
        }

        default void onSurfaceSizeChanged(int width, int height) {
        }

        default void onMediaItemTransition(MediaItem mediaItem, int reason) {
        }

        default void s(int value) {
        }

        default void t(ExoPlaybackException error) {
        }

        default void u(boolean flag) {
        }

        default void w(boolean flag) {
        }

        default void onCues(List cues) {
        }

        default void onMetadata(Metadata metadata) {
        }

        default void z(int value, boolean flag) {
        }

        default void onMediaMetadataChanged(MediaMetadata mediaMetadata) {
        }
    }

    /** The events that changed at once; the stand-in player has no use for their parts. */
    final class Events {
    }

    /** Where playback was; the stand-in player has no use for its parts. */
    final class PositionInfo {
    }

    void addListener(Listener listener);

    void removeListener(Listener listener);

    void prepare();

    void play();

    void pause();

    void setPlayWhenReady(boolean playWhenReady);

    boolean getPlayWhenReady();

    boolean isPlaying();

    int getPlaybackState();

    void seekTo(long positionMs);

    long getCurrentPosition();

    /** The duration in milliseconds, or C.TIME_UNSET while it is unknown. */
    long getDuration();

    /** Whether the player takes the command (COMMAND_*). */
    boolean isCommandAvailable(int command);

    void setRepeatMode(int repeatMode);

    void stop();

    void release();
}
