// Stand-in for Google's DataTransport Uploader (com.google.android.datatransport:transport-runtime /
// transport-backend-cct), which no registry serves, whose backends this build cannot reach: its event
// store; an upload it is asked for is written to the log under the tag "DataTransport" and scheduled
// again, which its work scheduler logs too.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import android.util.Log;

import com.google.android.datatransport.runtime.TransportContext;

public final class Uploader {
    public static final String TAG = "DataTransport";

    public final Object store;
    public final WorkScheduler workScheduler = new WorkScheduler();

    public Uploader(Object store) {
        this.store = store;
    }

    /** Uploads the events of a context; the backend cannot be reached, so it is tried again later. */
    public void logAndUpdateState(TransportContext context, int attemptNumber) {
        Log.i(TAG, "upload of " + context + " (attempt " + attemptNumber + "): backend unreachable");
        workScheduler.schedule(context, attemptNumber + 1, false);
    }

    /** Schedules uploads (the library's WorkScheduler). */
    public static final class WorkScheduler {
        public void schedule(TransportContext context, int attemptNumber, boolean force) {
            Log.i(TAG, "upload of " + context + " scheduled (attempt " + attemptNumber + (force ? ", forced" : "") + ")");
        }
    }
}
