// Stand-in for Firebase encoders' ProtoEnum (com.google.firebase:firebase-encoders), which no
// registry serves, under the name the code gives it: an enum written as its number.
package app.json;

public interface NumberedEnum {
    int getNumber();
}
