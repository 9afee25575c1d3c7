// Stand-in for Google's DataTransport EventInternal.Builder (com.google.android.datatransport:transport-runtime), which
// no registry serves, under the name the code gives it: builds an event.
package runtime;

import java.util.Map;

public final class TransportContextBuilderHelper {
    public final int kind;
    public String transportName;
    public Integer code;
    public EncodedPayload payload;
    public long eventMillis;
    public long uptimeMillis;
    public Map metadata;

    public TransportContextBuilderHelper(int kind) {
        this.kind = kind;
    }

    public TransportContext build() {
        if (transportName == null || payload == null || metadata == null) {
            throw new IllegalStateException("Missing required properties: transportName, payload, metadata");
        }
        return new TransportContext(transportName, code, payload, eventMillis, uptimeMillis, metadata);
    }
}
