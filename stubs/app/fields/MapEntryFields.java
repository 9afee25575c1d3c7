// Stand-in for Firebase encoders' map-entry field names (com.google.firebase:firebase-encoders),
// which no registry serves, under the name the code gives it.
package app.fields;

import app.encoders.FieldDescriptor;

public final class MapEntryFields {
    public static final FieldDescriptor KEY = FieldDescriptor.of("key");
    public static final FieldDescriptor VALUE = FieldDescriptor.of("value");

    private MapEntryFields() {
    }
}
