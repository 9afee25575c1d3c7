// Stand-in for Firebase encoders' ValueEncoder (com.google.firebase:firebase-encoders), which no registry
// serves: writes an object as one value.
package com.google.firebase.encoders;

public interface ValueEncoder extends Encoder {
}
