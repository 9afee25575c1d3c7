/*
 * Object encoder whose behavior is chosen by an int kind fixed at construction. Kind 1 writes a
 * Map.Entry as two fields, key then value, through the context's add(FieldDescriptor, Object); any
 * other kind throws EncodingException naming the object's class.
 */
package app.json;

import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import app.fields.MapEntryFields;

import java.io.IOException;
import java.util.Map;

public final class MapEntryEncoder
implements ObjectEncoder {
    public final int kind;

    public MapEntryEncoder(int kind) {
        this.kind = kind;
    }

    @Override
    public final void encode(Object object, Object context) throws IOException {
        switch (this.kind) {
            case 0:
                // When used as a JsonValueWriter fallback, this kind makes any type without a
                // registered encoder fail.
                throw new EncodingException("Couldn't find encoder for type " + object.getClass().getCanonicalName());
            case 1: {
                Map.Entry entry = (Map.Entry)object;
                ObjectEncoderContext encoderContext = (ObjectEncoderContext)context;
                // With a JsonValueWriter context, these go through putField, so a map or list as
                // key or value nests, and ignoreNulls may drop a null one.
                encoderContext.add(MapEntryFields.KEY, entry.getKey());
                encoderContext.add(MapEntryFields.VALUE, entry.getValue());
                return;
            }
            default:
                throw new EncodingException("Couldn't find encoder for type " + object.getClass().getCanonicalName());
        }
    }
}
