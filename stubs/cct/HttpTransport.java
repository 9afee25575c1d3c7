// Stand-in for Google's DataTransport CctTransportBackend (com.google.android.datatransport:transport-runtime /
// transport-backend-cct), which no registry serves, under the name the code gives it: its read timeout and the encoder of its batches.
package cct;

public final class HttpTransport {
    public final int readTimeout;
    public final DataEncoder encoder;

    public HttpTransport(int readTimeout, DataEncoder encoder) {
        this.readTimeout = readTimeout;
        this.encoder = encoder;
    }

    /** Encodes batches as JSON with its configuration (a json.JsonEncoderConfig). */
    public static final class DataEncoder {
        public final Object config;

        public DataEncoder(Object config) {
            this.config = config;
        }
    }
}
