package app.export;

import androidx.media3.common.MediaItem;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.Metadata;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.Tracks;
import androidx.media3.common.VideoSize;
import androidx.media3.common.text.CueGroup;
import androidx.media3.exoplayer.ExoPlaybackException;
import java.util.List;

/**
 * Only v reacts to player events. Every other callback is empty.
 */
public final class PlayerEventAdapter implements u0.H_2 {
    public final VideoPlayerController controller;

    public PlayerEventAdapter(VideoPlayerController videoPlayerController) {
        this.controller = videoPlayerController;
    }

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
    public void a(VideoSize tracks) {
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
    public void g(int value, u0.I_2 oldPosition, u0.I_2 newPosition) {
    }

    @Override
    public void i(CueGroup cueGroup) {
    }

    @Override
    public void j(ExoPlaybackException error) {
    }

    @Override
    public void k(PlaybackParameters playbackParameters) {
    }

    @Override
    public void l(TrackSelectionParameters parameters) {
    }

    @Override
    public void m(Tracks videoSize) {
    }

    @Override
    public void n(u0.G_2 events) {
    }

    @Override
    public void o(boolean flag) {
    }

    @Override
    public void q(int first, int second) {
    }

    @Override
    public void r(MediaItem item, int value) {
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
     * v marks the first frame as rendered and then asks to start. Playback begins only once the
     * enter animation is also done, so either event may arrive first.
     */
    @Override
    public void v() {
        VideoPlayerController videoPlayerController = this.controller;
        videoPlayerController.firstFrameRendered = true;
        videoPlayerController.maybeStartPlayback();
    }

    @Override
    public void w(boolean flag) {
    }

    @Override
    public void x(List items) {
    }

    @Override
    public void y(Metadata metadata) {
    }

    @Override
    public void z(int value, boolean flag) {
    }
}
