// Stand-in for Google's DataTransport EventInternal (com.google.android.datatransport:transport-runtime), which
// no registry serves: an event ready to send, and its Builder.
package com.google.android.datatransport.runtime;

import java.util.Map;

public final class EventInternal {
    public final String transportName;
    public final Integer code;
    public final EncodedPayload payload;
    public final long eventMillis;
    public final long uptimeMillis;
    public final Map metadata;

    public EventInternal(String transportName, Integer code, EncodedPayload payload, long eventMillis, long uptimeMillis, Map metadata) {
        this.transportName = transportName;
        this.code = code;
        this.payload = payload;
        this.eventMillis = eventMillis;
        this.uptimeMillis = uptimeMillis;
        this.metadata = metadata;
    }

    public static final class Builder {
        public final int kind;
        public String transportName;
        public Integer code;
        public EncodedPayload payload;
        public long eventMillis;
        public long uptimeMillis;
        public Map metadata;

        public Builder(int kind) {
            this.kind = kind;
        }

        /**
         * Unlike the library's builder, an unset eventMillis or uptimeMillis passes as 0 here
         * instead of failing.
         */
        public EventInternal build() {
            if (transportName == null || payload == null || metadata == null) {
                throw new IllegalStateException("Missing required properties: transportName, payload, metadata");
            }
            return new EventInternal(transportName, code, payload, eventMillis, uptimeMillis, metadata);
        }
    }
}
