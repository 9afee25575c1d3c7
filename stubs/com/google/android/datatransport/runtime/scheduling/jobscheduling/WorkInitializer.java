// Stand-in for Google's DataTransport WorkInitializer (com.google.android.datatransport:transport-runtime /
// transport-backend-cct), which no registry serves, whose backends this build cannot reach: at start it schedules an
// upload for each context with events waiting; its scheduler logs each one under the tag
// "DataTransport".
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import android.util.Log;

import runtime.EventContext;

public final class WorkInitializer {
    public interface WorkScheduler {
        void schedule(EventContext context, int attemptNumber, boolean force);
    }

    public final Object store;
    public final WorkScheduler scheduler = (context, attemptNumber, force) ->
            Log.i("DataTransport", "upload of " + context + " scheduled (attempt " + attemptNumber + ")");

    public WorkInitializer(Object store) {
        this.store = store;
    }
}
