// Stand-in for Google's DataTransport RetriableFunction (com.google.android.datatransport:transport-runtime /
// transport-backend-cct), which no registry serves, under the name the code gives it: one try of a request.
package retry;

import java.io.IOException;

import net.SendResult;

public interface RetryableCall {
    SendResult call(Object request) throws IOException;
}
