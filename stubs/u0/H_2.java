// Stand-in for Media3's Player.Listener under the name the code implements (obfuscated u0.H_2),
// with its callbacks under the names the code gives them. The stand-in player calls the real-named
// callbacks of Player.Listener; the first rendered frame hands on to v().
package u0;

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

public interface H_2 extends Player.Listener {
    @Override
    default void onRenderedFirstFrame() {
        v();
    }

    void B(int value, boolean flag);

    void C(PlaybackException error);

    void D(MediaMetadata mediaMetadata);

    void E(boolean flag);

    void a(VideoSize videoSize);

    void b(int value);

    void d(int value);

    void e(int value);

    void g(int reason, I_2 oldPosition, I_2 newPosition);

    void i(CueGroup cueGroup);

    void j(ExoPlaybackException error);

    void k(PlaybackParameters playbackParameters);

    void l(TrackSelectionParameters parameters);

    void m(Tracks tracks);

    void n(G_2 events);

    void o(boolean flag);

    void q(int width, int height);

    void r(MediaItem mediaItem, int reason);

    void s(int value);

    void t(ExoPlaybackException error);

    void u(boolean flag);

    /** The first frame is rendered. */
    void v();

    void w(boolean flag);

    void x(List cues);

    void y(Metadata metadata);

    void z(int value, boolean flag);
}
