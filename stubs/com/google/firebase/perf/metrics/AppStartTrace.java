// Stand-in for Firebase Performance's AppStartTrace (com.google.firebase:firebase-perf), which no
// registry serves: it keeps the library's logger (N) and its session manager (t), which logs each
// session it is told of under the tag "FirebasePerformance".
package com.google.firebase.perf.metrics;

public final class AppStartTrace {
    public static final h5.h_2 N = new h5.h_2();

    public final Sessions t = new Sessions();

    public static final class Sessions {
        /** Takes a new session for the app's process state. */
        public void c(i5.A_2 session, i5.i state) {
            N.a("session " + session.sessionId + " for " + state);
        }
    }
}
