// Stand-in for Firebase encoders' map-entry field names (com.google.firebase:firebase-encoders),
// which no registry serves.
package app.fields;

import com.google.firebase.encoders.FieldDescriptor;

public final class MapEntryFields {
    public static final FieldDescriptor KEY = FieldDescriptor.of("key");
    public static final FieldDescriptor VALUE = FieldDescriptor.of("value");

    private MapEntryFields() {
    }
}
