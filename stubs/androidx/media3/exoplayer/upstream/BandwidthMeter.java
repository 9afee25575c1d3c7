// Stand-in for Media3's BandwidthMeter (androidx.media3:media3-exoplayer), which no registry serves:
// estimates the bandwidth of loads; the stand-in loads nothing.
package androidx.media3.exoplayer.upstream;

import android.os.Handler;

import java.util.concurrent.CopyOnWriteArrayList;

public interface BandwidthMeter {
    /** Told of the bandwidth of loads. */
    interface EventListener {
        /** The listeners of a bandwidth meter, each with the handler to call it on. */
        final class EventDispatcher {
            public final CopyOnWriteArrayList<HandlerAndListener> listeners = new CopyOnWriteArrayList<>();

            /** A listener with the handler to call it on. */
            public static final class HandlerAndListener {
                public final Handler handler;
                public final Object listener;
                /** Set once the listener is removed, so no further event reaches it. */
                public boolean released;

                public HandlerAndListener(Handler handler, Object listener) {
                    this.handler = handler;
                    this.listener = listener;
                }
            }
        }
    }
}
