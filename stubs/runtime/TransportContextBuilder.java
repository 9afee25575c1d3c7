// Stand-in for Google's DataTransport TransportContext (com.google.android.datatransport:transport-runtime), which
// no registry serves, under the name the code gives it: the backend and priority of
// events.
package runtime;

import app.model.Priority;

public final class TransportContextBuilder {
    public final String backendName;
    public final Priority priority;

    public TransportContextBuilder(String backendName, Priority priority) {
        this.backendName = backendName;
        this.priority = priority;
    }

    public TransportContextBuilder withPriority(Priority priority) {
        return new TransportContextBuilder(backendName, priority);
    }

    @Override
    public String toString() {
        return "TransportContext(" + backendName + ", " + priority + ")";
    }
}
