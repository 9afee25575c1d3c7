// Stand-in for Firebase encoders' Encoder (com.google.firebase:firebase-encoders), which no registry
// serves: writes an object into an encoder context.
package com.google.firebase.encoders;

import java.io.IOException;

public interface Encoder {
    void encode(Object object, Object context) throws IOException;
}
