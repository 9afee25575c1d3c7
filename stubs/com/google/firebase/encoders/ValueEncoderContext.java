// Stand-in for Firebase encoders' ValueEncoderContext (com.google.firebase:firebase-encoders), which no registry
// serves: takes one value.
package com.google.firebase.encoders;

import java.io.IOException;

public interface ValueEncoderContext {
    ValueEncoderContext add(String value) throws IOException;

    ValueEncoderContext add(boolean value) throws IOException;
}
