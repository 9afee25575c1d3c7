// Stand-in for the renderedFirstFrame task that Media3's VideoRendererEventListener.EventDispatcher
// posts (androidx.media3:media3-exoplayer, a lambda that the library gives no class name), which no
// registry serves: tells the player's listeners that the first frame is on its surface.
package androidx.media3.exoplayer.video;

import android.view.Surface;

import androidx.media3.common.Player;
import androidx.media3.exoplayer.audio.AudioRendererEventListener;

public final class RenderedFirstFrameTask implements Runnable {
    public final AudioRendererEventListener.EventDispatcher dispatcher;
    public final Surface surface;
    public final long renderTimeMs;

    public RenderedFirstFrameTask(AudioRendererEventListener.EventDispatcher dispatcher, Surface surface, long renderTimeMs) {
        this.dispatcher = dispatcher;
        this.surface = surface;
        this.renderTimeMs = renderTimeMs;
    }

    @Override
    public void run() {
        dispatcher.listener.player.listenerSet.sendEvent(26, listener -> ((Player.Listener) listener).onRenderedFirstFrame());
    }
}
