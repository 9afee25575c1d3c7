// Stand-in for Firebase Performance's PerfSession (com.google.firebase:firebase-perf, obfuscated i5.A_2), which no registry serves: a session of measurements.
package i5;

public final class A_2 {
    public final String sessionId;

    public A_2(String sessionId) {
        this.sessionId = sessionId;
    }
}
