// Stand-in for Google's DataTransport DefaultScheduler's schedule task (com.google.android.datatransport:transport-runtime), which
// no registry serves, whose backends this build cannot reach: it writes the event
// to the log under the tag "DataTransport" and tells the callback it was scheduled.
package tasks;

import android.util.Log;

import com.google.android.datatransport.TransportScheduleCallback;
import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler;

public final class TransportRunnable implements Runnable {
    public final DefaultScheduler scheduler;
    public final TransportContext context;
    public final TransportScheduleCallback callback;
    public final EventInternal event;
    public final int kind;

    public TransportRunnable(DefaultScheduler scheduler, TransportContext context, TransportScheduleCallback callback, EventInternal event, int kind) {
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
