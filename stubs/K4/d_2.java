// Stand-in for Firebase encoders' JsonDataEncoderBuilder's configuration (com.google.firebase:firebase-encoders), which no registry
// serves (obfuscated K4.d_2): the encoders by class, the
// fallback and whether null fields are left out.
package K4;

import java.util.HashMap;

import app.json.MapEntryEncoder;

public final class d_2 {
    public final HashMap a;
    public final HashMap b;
    public final MapEntryEncoder c;
    public final boolean d;

    public d_2(HashMap objectEncoders, HashMap valueEncoders, MapEntryEncoder fallbackEncoder, boolean ignoreNullValues) {
        this.a = objectEncoders;
        this.b = valueEncoders;
        this.c = fallbackEncoder;
        this.d = ignoreNullValues;
    }
}
