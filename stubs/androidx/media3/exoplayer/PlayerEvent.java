// Stand-in for listener events of Media3's player (androidx.media3:media3-exoplayer, lambdas that the
// library gives no class name), which no registry serves: kind 2 tells a listener that the player did
// not release in time; kind 23 is the audio-disabled analytics event.
package androidx.media3.exoplayer;

import androidx.media3.common.Player;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;

public final class PlayerEvent implements ListenerSet.Event {
    public final int kind;

    public PlayerEvent(int kind) {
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
