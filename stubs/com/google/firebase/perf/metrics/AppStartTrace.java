// Stand-in for Firebase Performance's AppStartTrace (com.google.firebase:firebase-perf), which no
// registry serves: it keeps the library's logger and its session manager (t), which logs each
// session it is told of under the tag "FirebasePerformance".
package com.google.firebase.perf.metrics;

import com.google.firebase.perf.logging.AndroidLogger;
import com.google.firebase.perf.session.PerfSession;
import com.google.firebase.perf.v1.ApplicationProcessState;

public final class AppStartTrace {
    public static final AndroidLogger logger = new AndroidLogger();

    public final Sessions t = new Sessions();

    public static final class Sessions {
        /** Takes a new session for the app's process state. */
        public void c(PerfSession session, ApplicationProcessState state) {
            logger.info("session " + session.sessionId + " for " + state);
        }
    }
}
