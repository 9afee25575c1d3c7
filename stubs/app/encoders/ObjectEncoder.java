// Stand-in for Firebase encoders' ObjectEncoder (com.google.firebase:firebase-encoders), which no registry
// serves: writes an object as fields.
package app.encoders;

public interface ObjectEncoder extends Encoder {
}
