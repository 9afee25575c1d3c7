// Stand-in for Google's DataTransport LogResponse (com.google.android.datatransport:transport-runtime /
// transport-backend-cct), which no registry serves, under the name the code gives it: the wait the server asks for before the next upload.
package proto;

import android.util.JsonReader;

import java.io.IOException;
import java.io.Reader;

public final class UploadResponse {
    public final long waitMillis;

    private UploadResponse(long waitMillis) {
        this.waitMillis = waitMillis;
    }

    /** Reads {"nextRequestWaitMillis": n} (a number or a string); 0 when it is absent. */
    public static UploadResponse parse(Reader json) throws IOException {
        JsonReader reader = new JsonReader(json);
        long wait = 0;
        reader.beginObject();
        while (reader.hasNext()) {
            if ("nextRequestWaitMillis".equals(reader.nextName())) {
                wait = Long.parseLong(reader.nextString());
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        return new UploadResponse(wait);
    }
}
