// Stand-in for Google's DataTransport Uploader (com.google.android.datatransport:transport-runtime,
// obfuscated O2.j_2), which no registry serves, whose backends this build cannot reach: an upload it is asked
// for is written to the log under the tag "DataTransport" and scheduled again, which its scheduler
// logs too.
package O2;

import android.util.Log;

public final class j_2 {
    public static final String TAG = "DataTransport";

    public final Scheduler d = new Scheduler();

    /** Uploads the events of a context; the backend cannot be reached, so it is tried again later. */
    public void a(I2.j_2 context, int attemptNumber) {
        Log.i(TAG, "upload of " + context + " (attempt " + attemptNumber + "): backend unreachable");
        d.a(context, attemptNumber + 1, false);
    }

    /** Schedules uploads (the library's WorkScheduler). */
    public static final class Scheduler {
        public void a(I2.j_2 context, int attemptNumber, boolean force) {
            Log.i(TAG, "upload of " + context + " scheduled (attempt " + attemptNumber + (force ? ", forced" : "") + ")");
        }
    }
}
