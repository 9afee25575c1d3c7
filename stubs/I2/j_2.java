// Stand-in for Google's DataTransport TransportContext (com.google.android.datatransport:transport-runtime,
// obfuscated I2.j_2), which no registry serves: the backend and priority events are sent with.
package I2;

public final class j_2 {
    public final String backendName;
    public final F2.c_2 priority;

    public j_2(String backendName, F2.c_2 priority) {
        this.backendName = backendName;
        this.priority = priority;
    }

    /** This context with another priority. */
    public j_2 b(F2.c_2 priority) {
        return new j_2(backendName, priority);
    }

    @Override
    public String toString() {
        return "TransportContext(" + backendName + ", " + priority + ")";
    }
}
