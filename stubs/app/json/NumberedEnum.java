// Stand-in for Firebase encoders' ProtoEnum (com.google.firebase:firebase-encoders), which no
// registry serves: an enum written as its number.
package app.json;

public interface NumberedEnum {
    int getNumber();
}
