// Stand-in for Firebase encoders' JsonDataEncoderBuilder (com.google.firebase:firebase-encoders), which no registry
// serves: the encoders by class, the fallback and whether null fields are left out.
package com.google.firebase.encoders.json;

import java.util.HashMap;

import app.json.MapEntryEncoder;

public final class JsonDataEncoderBuilder {
    public final HashMap objectEncoders;
    public final HashMap valueEncoders;
    public final MapEntryEncoder fallbackEncoder;
    public final boolean ignoreNullValues;

    public JsonDataEncoderBuilder(HashMap objectEncoders, HashMap valueEncoders, MapEntryEncoder fallbackEncoder, boolean ignoreNullValues) {
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
        this.ignoreNullValues = ignoreNullValues;
    }
}
