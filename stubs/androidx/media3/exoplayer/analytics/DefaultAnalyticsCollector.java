// Stand-in for Media3's DefaultAnalyticsCollector (androidx.media3:media3-exoplayer), which no registry
// serves: sends the player's analytics events to its analytics listeners, on its handler.
package androidx.media3.exoplayer.analytics;

import android.os.SystemClock;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.common.util.SystemHandlerWrapper;
import androidx.media3.exoplayer.source.MediaSource;

import java.util.concurrent.CopyOnWriteArraySet;

public final class DefaultAnalyticsCollector {
    public final SystemHandlerWrapper handler;
    public final MediaPeriodQueueTracker mediaPeriodQueueTracker = new MediaPeriodQueueTracker();
    public final CopyOnWriteArraySet<Object> listeners = new CopyOnWriteArraySet<>();

    public DefaultAnalyticsCollector(SystemHandlerWrapper handler) {
        this.handler = handler;
    }

    /** The period that is being read, for which events are stamped. */
    public static final class MediaPeriodQueueTracker {
        public MediaSource.MediaPeriodId readingMediaPeriod;
    }

    public AnalyticsListener.EventTime generateEventTime(MediaSource.MediaPeriodId mediaPeriodId) {
        return new AnalyticsListener.EventTime(SystemClock.elapsedRealtime(), mediaPeriodId);
    }

    /** Sends an event to each analytics listener. */
    public void sendEvent(AnalyticsListener.EventTime eventTime, int eventFlag, ListenerSet.Event event) {
        for (Object listener : listeners) {
            event.invoke(listener);
        }
    }

    public void release() {
        listeners.clear();
    }
}
