/*
 * Listens to a media3 player on behalf of one VideoPlayerController, which creates it in its
 * constructor and removes it at the start of release. One callback changes state: the first
 * rendered frame sets the controller's firstFrameRendered flag and asks it to start playback.
 * VideoEntryCallback sets enterAnimationDone, the other flag checked by maybeStartPlayback, so the
 * two classes together open that gate.
 */
package app.export;

import androidx.media3.common.MediaItem;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.Metadata;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.Tracks;
import androidx.media3.common.VideoSize;
import androidx.media3.common.text.CueGroup;
import androidx.media3.exoplayer.ExoPlaybackException;

import java.util.List;

/**
 * Only onRenderedFirstFrame reacts to player events. Every other callback is empty.
 */
public final class PlayerEventAdapter implements Player.Listener {
    /**
     * This adapter writes firstFrameRendered here, and release later resets it to false.
     */
    public final VideoPlayerController controller;

    public PlayerEventAdapter(VideoPlayerController videoPlayerController) {
        this.controller = videoPlayerController;
    }

    /**
     * Empty bodies such as this one drop their events, so these callbacks leave the controller's
     * flags untouched.
     */
    @Override
    public void B(int value, boolean flag) {
    }

    @Override
    public void C(PlaybackException error) {
    }

    @Override
    public void D(MediaMetadata mediaMetadata) {
    }

    @Override
    public void E(boolean flag) {
    }

    @Override
    public void onVideoSizeChanged(VideoSize videoSize) {
    }

    @Override
    public void b(int value) {
    }

    @Override
    public void d(int value) {
    }

    @Override
    public void e(int value) {
    }

    @Override
    public void onPositionDiscontinuity(int reason, Player.PositionInfo oldPosition, Player.PositionInfo newPosition) {
    }

    @Override
    public void onCues(CueGroup cueGroup) {
    }

    @Override
    public void onPlayerError(ExoPlaybackException error) {
    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
    }

    @Override
    public void onTrackSelectionParametersChanged(TrackSelectionParameters parameters) {
    }

    @Override
    public void onTracksChanged(Tracks tracks) {
    }

    @Override
    public void onEvents(Player.Events events) {
    }

    @Override
    public void o(boolean flag) {
    }

    @Override
    public void onSurfaceSizeChanged(int width, int height) {
    }

    @Override
    public void onMediaItemTransition(MediaItem mediaItem, int reason) {
    }

    @Override
    public void s(int value) {
    }

    @Override
    public void t(ExoPlaybackException error) {
    }

    @Override
    public void u(boolean flag) {
    }

    /**
     * onRenderedFirstFrame marks the first frame as rendered and then asks to start. Playback begins only once the
     * enter animation is also done, so either event may arrive first.
     */
    @Override
    public void onRenderedFirstFrame() {
        VideoPlayerController videoPlayerController = this.controller;
        // The flag is set before the call because maybeStartPlayback reads it. If
        // enterAnimationDone is still false, the call returns at once, and the later animation
        // signal starts playback instead.
        videoPlayerController.firstFrameRendered = true;
        videoPlayerController.maybeStartPlayback();
    }

    @Override
    public void w(boolean flag) {
    }

    @Override
    public void onCues(List cues) {
    }

    @Override
    public void onMetadata(Metadata metadata) {
    }

    @Override
    public void z(int value, boolean flag) {
    }
}
