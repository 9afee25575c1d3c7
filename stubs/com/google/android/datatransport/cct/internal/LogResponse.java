// Stand-in for Google's DataTransport LogResponse (com.google.android.datatransport:transport-runtime /
// transport-backend-cct), which no registry serves: the wait the server asks for before the next upload.
package com.google.android.datatransport.cct.internal;

import android.util.JsonReader;

import java.io.IOException;
import java.io.Reader;

public final class LogResponse {
    public final long waitMillis;

    private LogResponse(long waitMillis) {
        this.waitMillis = waitMillis;
    }

    /** Reads {"nextRequestWaitMillis": n} (a number or a string); 0 when it is absent. */
    public static LogResponse parse(Reader json) throws IOException {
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
        return new LogResponse(wait);
    }
}
