// Stand-in for Firebase Performance's PerfSession builder (com.google.firebase:firebase-perf), which no registry serves: makes the session.
package i5;

import com.google.firebase.perf.session.PerfSession;

public final class x_2 {
    private final String sessionId;

    public x_2(String sessionId) {
        this.sessionId = sessionId;
    }

    public Object j() {
        return new PerfSession(sessionId);
    }
}
