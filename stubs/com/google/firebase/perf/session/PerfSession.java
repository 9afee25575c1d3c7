// Stand-in for Firebase Performance's PerfSession (com.google.firebase:firebase-perf), which no registry serves: a session of measurements.
package com.google.firebase.perf.session;

public final class PerfSession {
    public final String sessionId;

    public PerfSession(String sessionId) {
        this.sessionId = sessionId;
    }
}
