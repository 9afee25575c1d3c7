// Stand-in for Media3's player's listener events (androidx.media3:media3-exoplayer, obfuscated B0.r_2), which no
// registry serves: kind 2 tells a listener that the player did not release in
// time; kind 23 is the audio-disabled analytics event.
package B0;

import androidx.media3.common.Player;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.ExoPlaybackException;

public final class r_2 implements ListenerSet.Event {
    public final int kind;

    public r_2(int kind) {
        this.kind = kind;
    }

    @Override
    public void invoke(Object listener) {
        if (kind == 2 && listener instanceof Player.Listener) {
            ((Player.Listener) listener).onPlayerError(new ExoPlaybackException("Player release timed out.", null));
        } else if (listener instanceof Consumer) {
            ((Consumer) listener).accept(kind);
        }
    }
}
