// Stand-in for Google's DataTransport RetriableFunction (com.google.android.datatransport:transport-runtime /
// transport-backend-cct), which no registry serves: one try of a request.
package retry;

import java.io.IOException;

import com.google.android.datatransport.cct.CctTransportBackend.HttpResponse;

public interface RetryableCall {
    HttpResponse call(Object request) throws IOException;
}
