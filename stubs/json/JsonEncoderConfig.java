// Stand-in for Firebase encoders' JsonDataEncoderBuilder's configuration (com.google.firebase:firebase-encoders), which no registry
// serves, under the name the code gives it: the encoders by
// class, the fallback and whether null fields are left out.
package json;

import java.util.HashMap;

import app.json.MapEntryEncoder;

public final class JsonEncoderConfig {
    public final HashMap objectEncoders;
    public final HashMap valueEncoders;
    public final MapEntryEncoder fallbackEncoder;
    public final boolean ignoreNullValues;

    public JsonEncoderConfig(HashMap objectEncoders, HashMap valueEncoders, MapEntryEncoder fallbackEncoder, boolean ignoreNullValues) {
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
        this.ignoreNullValues = ignoreNullValues;
    }
}
