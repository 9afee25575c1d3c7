// Stand-in for Media3's DefaultAnalyticsCollector (androidx.media3:media3-exoplayer, obfuscated C0.f_2), which no registry
// serves: sends the player's analytics events to its analytics
// listeners, on its handler.
package C0;

import android.os.SystemClock;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.common.util.SystemHandlerWrapper;

import java.util.concurrent.CopyOnWriteArraySet;

public final class f_2 {
    public final SystemHandlerWrapper z;
    public final Queue v = new Queue();
    public final CopyOnWriteArraySet<Object> listeners = new CopyOnWriteArraySet<>();

    public f_2(SystemHandlerWrapper handler) {
        this.z = handler;
    }

    /** The period that is being read (e), for which events are stamped. */
    public static final class Queue {
        public Object e;
    }

    public a_2 G(I0.p_2 mediaPeriodId) {
        return new a_2(SystemClock.elapsedRealtime(), mediaPeriodId);
    }

    /** Sends an event to each analytics listener. */
    public void K(a_2 eventTime, int eventFlag, ListenerSet.Event event) {
        for (Object listener : listeners) {
            event.invoke(listener);
        }
    }

    public void release() {
        listeners.clear();
    }
}
