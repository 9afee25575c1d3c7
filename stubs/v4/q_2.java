// Stand-in for Media3's VideoRendererEventListener.EventDispatcher renderedFirstFrame task (androidx.media3:media3-exoplayer, obfuscated v4.q_2), which no registry
// serves: tells the player's
// listeners that the first frame is on its surface.
package v4;

import android.view.Surface;

import androidx.media3.common.Player;

public final class q_2 implements Runnable {
    public final D0.m_2 dispatcher;
    public final Surface surface;
    public final long renderTimeMs;

    public q_2(D0.m_2 dispatcher, Surface surface, long renderTimeMs) {
        this.dispatcher = dispatcher;
        this.surface = surface;
        this.renderTimeMs = renderTimeMs;
    }

    @Override
    public void run() {
        dispatcher.c.player.listenerSet.sendEvent(26, listener -> ((Player.Listener) listener).onRenderedFirstFrame());
    }
}
