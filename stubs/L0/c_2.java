// Stand-in for Media3's BandwidthMeter.EventListener.EventDispatcher.HandlerAndListener (androidx.media3:media3-exoplayer, obfuscated L0.c_2), which no registry
// serves: a listener with the handler to call it on.
package L0;

import android.os.Handler;

public final class c_2 {
    public final Handler a;
    public final Object b;
    /** Set once the listener is removed, so no further event reaches it. */
    public boolean c;

    public c_2(Handler handler, Object listener) {
        this.a = handler;
        this.b = listener;
    }
}
