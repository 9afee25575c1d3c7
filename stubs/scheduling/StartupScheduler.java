// Stand-in for Google's DataTransport WorkInitializer (com.google.android.datatransport:transport-runtime /
// transport-backend-cct), which no registry serves, under the name the code gives it, whose backends this build cannot reach: at start it schedules an
// upload for each context with events waiting; its scheduler logs each one under the tag
// "DataTransport".
package scheduling;

import android.util.Log;

import runtime.EventContext;

public final class StartupScheduler {
    public interface WorkScheduler {
        void schedule(EventContext context, int attemptNumber, boolean force);
    }

    public final Object store;
    public final WorkScheduler scheduler = (context, attemptNumber, force) ->
            Log.i("DataTransport", "upload of " + context + " scheduled (attempt " + attemptNumber + ")");

    public StartupScheduler(Object store) {
        this.store = store;
    }
}
