// Stand-in for Google's DataTransport EventInternal (com.google.android.datatransport:transport-runtime), which
// no registry serves, under the name the code gives it: an event ready to send.
package runtime;

import java.util.Map;

public final class TransportContext {
    public final String transportName;
    public final Integer code;
    public final EncodedPayload payload;
    public final long eventMillis;
    public final long uptimeMillis;
    public final Map metadata;

    public TransportContext(String transportName, Integer code, EncodedPayload payload, long eventMillis, long uptimeMillis, Map metadata) {
        this.transportName = transportName;
        this.code = code;
        this.payload = payload;
        this.eventMillis = eventMillis;
        this.uptimeMillis = uptimeMillis;
        this.metadata = metadata;
    }
}
