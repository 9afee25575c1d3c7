// Stand-in for Google's DataTransport BackendResponse (com.google.android.datatransport:transport-runtime /
// transport-backend-cct), which no registry serves, under the name the code gives it: the status of a request, a redirect and the wait before the
// next one.
package net;

import java.net.URL;

public final class SendResult {
    public final int code;
    public final URL redirectUrl;
    public final long nextRequestWaitMillis;

    public SendResult(int code, URL redirectUrl, long nextRequestWaitMillis) {
        this.code = code;
        this.redirectUrl = redirectUrl;
        this.nextRequestWaitMillis = nextRequestWaitMillis;
    }
}
