// Stand-in for Google's DataTransport CctTransportBackend (com.google.android.datatransport:transport-runtime /
// transport-backend-cct), which no registry serves: its read timeout and the encoder of its batches; an
// HttpRequest says where to send a batch, the API key and the batch; an HttpResponse gives the status of a
// request, a redirect and the wait before the next one.
package com.google.android.datatransport.cct;

import java.net.URL;

public final class CctTransportBackend {
    public final int readTimeout;
    public final DataEncoder encoder;

    public CctTransportBackend(int readTimeout, DataEncoder encoder) {
        this.readTimeout = readTimeout;
        this.encoder = encoder;
    }

    /** Encodes batches as JSON with its configuration (a JsonDataEncoderBuilder). */
    public static final class DataEncoder {
        public final Object config;

        public DataEncoder(Object config) {
            this.config = config;
        }
    }

    public static final class HttpRequest {
        public final URL url;
        public final String apiKey;
        public final Object body;

        public HttpRequest(URL url, String apiKey, Object body) {
            this.url = url;
            this.apiKey = apiKey;
            this.body = body;
        }
    }

    public static final class HttpResponse {
        public final int code;
        public final URL redirectUrl;
        public final long nextRequestWaitMillis;

        public HttpResponse(int code, URL redirectUrl, long nextRequestWaitMillis) {
            this.code = code;
            this.redirectUrl = redirectUrl;
            this.nextRequestWaitMillis = nextRequestWaitMillis;
        }
    }
}
