// Stand-in for Media3's AudioRendererEventListener.EventDispatcher (androidx.media3:media3-exoplayer, obfuscated D0.m_2), which no registry
// serves: renderer events handed to the player's listener on a
// handler.
package D0;

import android.os.Handler;
import androidx.media3.exoplayer.ExoPlayerImpl;

public final class m_2 {
    public final Handler b;
    public final ExoPlayerImpl.ComponentListener c;

    public m_2(Handler handler, ExoPlayerImpl.ComponentListener listener) {
        this.b = handler;
        this.c = listener;
    }
}
