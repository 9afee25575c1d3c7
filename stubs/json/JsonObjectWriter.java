// Stand-in for Firebase encoders' JsonValueObjectEncoderContext (com.google.firebase:firebase-encoders), which no registry
// serves, under the name the code gives it: hands on to
// app.json.JsonValueWriter, the same writer under its own name.
package json;

import android.util.JsonWriter;

import java.io.IOException;
import java.io.Writer;
import java.util.HashMap;

import app.json.JsonValueWriter;
import app.json.MapEntryEncoder;

public final class JsonObjectWriter {
    private final JsonValueWriter writer;
    public final JsonWriter jsonOutput;

    public JsonObjectWriter(Writer writer, HashMap objectEncoders, HashMap valueEncoders, MapEntryEncoder fallbackEncoder, boolean ignoreNullValues) {
        this.writer = new JsonValueWriter(writer, objectEncoders, valueEncoders, fallbackEncoder, ignoreNullValues);
        this.jsonOutput = this.writer.writer;
    }

    public JsonObjectWriter write(Object object) {
        writer.encodeValue(object);
        return this;
    }

    /** Ends the writing and flushes. */
    public void finish() throws IOException {
        jsonOutput.flush();
    }
}
