// Stand-in for Google's DataTransport TransportContext (com.google.android.datatransport:transport-runtime /
// transport-backend-cct), which no registry serves: the backend, priority and extras of events.
package runtime;

public final class EventContext {
    public final String backendName;
    public final int priority;
    public final byte[] extras;

    public EventContext(String backendName, int priority, byte[] extras) {
        this.backendName = backendName;
        this.priority = priority;
        this.extras = extras;
    }

    @Override
    public String toString() {
        return "TransportContext(" + backendName + ", " + priority + ")";
    }
}
