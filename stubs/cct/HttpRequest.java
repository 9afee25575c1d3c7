// Stand-in for Google's DataTransport CctTransportBackend.HttpRequest (com.google.android.datatransport:transport-runtime /
// transport-backend-cct), which no registry serves, under the name the code gives it: where to send a batch, the API key and the batch.
package cct;

import java.net.URL;

public final class HttpRequest {
    public final URL url;
    public final String apiKey;
    public final Object body;

    public HttpRequest(URL url, String apiKey, Object body) {
        this.url = url;
        this.apiKey = apiKey;
        this.body = body;
    }
}
