// Stand-in for Google's DataTransport DefaultScheduler's schedule task (com.google.android.datatransport:transport-runtime), which
// no registry serves, whose backends this build cannot reach: it writes the event
// to the log under the tag "DataTransport" and tells the callback it was scheduled.
package tasks;

import android.util.Log;

import app.model.EventConsumer;
import runtime.TransportContext;
import runtime.TransportContextBuilder;
import scheduling.ExecutorHolder;

public final class TransportRunnable implements Runnable {
    public final ExecutorHolder scheduler;
    public final TransportContextBuilder context;
    public final EventConsumer callback;
    public final TransportContext event;
    public final int kind;

    public TransportRunnable(ExecutorHolder scheduler, TransportContextBuilder context, EventConsumer callback, TransportContext event, int kind) {
        this.scheduler = scheduler;
        this.context = context;
        this.callback = callback;
        this.event = event;
        this.kind = kind;
    }

    @Override
    public void run() {
        try {
            Log.i("DataTransport", "event " + event.transportName + " for " + context + ": " + event.payload.bytes.length
                    + " bytes (" + event.payload.encoding.name + ") at " + event.eventMillis);
            callback.onSchedule(null);
        } catch (RuntimeException e) {
            callback.onSchedule(e);
        }
    }
}
