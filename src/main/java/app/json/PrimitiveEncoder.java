/*
 * Value encoder whose int kind picks the output: kind 0 writes the object as a String, and every
 * other kind casts it to Boolean and writes a JSON boolean.
 */
package app.json;

import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.ValueEncoderContext;

import java.io.IOException;

public final class PrimitiveEncoder
implements ValueEncoder {
    public final int kind;

    public PrimitiveEncoder(int kind) {
        this.kind = kind;
    }

    @Override
    public final void encode(Object object, Object context) throws IOException {
        switch (this.kind) {
            default: {
                ((ValueEncoderContext)context).add((Boolean)object);
                return;
            }
            case 0:
                ((ValueEncoderContext)context).add((String)object);
                return;
        }
    }
}
