// Stand-in for Firebase Performance's PerfSession builder (com.google.firebase:firebase-perf, obfuscated i5.x_2), which no registry serves: makes the session.
package i5;

public final class x_2 {
    private final String sessionId;

    public x_2(String sessionId) {
        this.sessionId = sessionId;
    }

    public Object j() {
        return new A_2(sessionId);
    }
}
