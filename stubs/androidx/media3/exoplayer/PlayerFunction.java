// Stand-in for small function objects of Media3's player (androidx.media3:media3-exoplayer, lambdas
// that the library gives no class name), which no registry serves: kinds 0 and 15 supply the object
// they hold (the load control, the extractors factory); kind 8 is the video-enabled analytics event.
package androidx.media3.exoplayer;

import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;

public final class PlayerFunction implements ListenerSet.Event {
    public final int kind;
    public final Object first;
    public final Object second;

    public PlayerFunction(int kind, Object target) {
        this.kind = kind;
        this.first = target;
        this.second = null;
    }

    public PlayerFunction(Object eventTime, Object counters, int kind) {
        this.kind = kind;
        this.first = eventTime;
        this.second = counters;
    }

    public Object get() {
        return first;
    }

    /** Hands the event to an analytics listener that takes it as a consumer. */
    @Override
    public void invoke(Object listener) {
        if (listener instanceof Consumer) {
            ((Consumer) listener).accept(second);
        }
    }
}
