// Stand-in for Media3's AudioRendererEventListener (androidx.media3:media3-exoplayer), which no
// registry serves: only its EventDispatcher.
package androidx.media3.exoplayer.audio;

import android.os.Handler;

import androidx.media3.exoplayer.ExoPlayerImpl;

public interface AudioRendererEventListener {
    /**
     * Renderer events handed to the player's listener on a handler; the stand-in's video renderer
     * uses it too.
     */
    final class EventDispatcher {
        public final Handler handler;
        public final ExoPlayerImpl.ComponentListener listener;

        public EventDispatcher(Handler handler, ExoPlayerImpl.ComponentListener listener) {
            this.handler = handler;
            this.listener = listener;
        }
    }
}
