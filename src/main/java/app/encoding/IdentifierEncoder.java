/*
 * A single shared encoder that passes an entity's identifier to the context's f method under the
 * fixed IDENTIFIER key.
 */
package app.encoding;

import java.io.IOException;

public final class IdentifierEncoder implements I4.d_2 {
    public static final IdentifierEncoder INSTANCE = new IdentifierEncoder();
    public static final I4.c_2 IDENTIFIER = I4.c_2.a("identifier");

    @Override // I4.d_2
    public final void a(Object obj, Object context) throws IOException {
        IdentifiedEntity entity = (IdentifiedEntity) obj;
        I4.e_2 encoderContext = (I4.e_2) context;
        // Throws ClassCastException unless obj is an IdentifiedEntityImpl.
        encoderContext.f(IDENTIFIER, ((IdentifiedEntityImpl) entity).identifier);
    }
}
