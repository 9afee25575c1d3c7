// Stand-in for Firebase encoders' JsonValueObjectEncoderContext (com.google.firebase:firebase-encoders), which no registry
// serves (obfuscated K4.e_2): hands on to app.json.JsonValueWriter,
// the same writer under its own name.
package K4;

import android.util.JsonWriter;

import java.io.IOException;
import java.io.Writer;
import java.util.HashMap;

import app.json.JsonValueWriter;
import app.json.MapEntryEncoder;

public final class e_2 {
    private final JsonValueWriter writer;
    public final JsonWriter b;

    public e_2(Writer writer, HashMap objectEncoders, HashMap valueEncoders, MapEntryEncoder fallbackEncoder, boolean ignoreNullValues) {
        this.writer = new JsonValueWriter(writer, objectEncoders, valueEncoders, fallbackEncoder, ignoreNullValues);
        this.b = this.writer.writer;
    }

    /** Writes the object. */
    public e_2 h(Object object) {
        writer.encodeValue(object);
        return this;
    }

    /** Ends the writing and flushes. */
    public void j() throws IOException {
        b.flush();
    }
}
