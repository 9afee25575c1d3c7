// Stand-in for Firebase encoders' ObjectEncoder (com.google.firebase:firebase-encoders), which no registry
// serves: writes an object as fields.
package com.google.firebase.encoders;

public interface ObjectEncoder extends Encoder {
}
