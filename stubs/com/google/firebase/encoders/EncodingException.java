// Stand-in for Firebase encoders' EncodingException (com.google.firebase:firebase-encoders), which no registry
// serves: an object could not be encoded.
package com.google.firebase.encoders;

public final class EncodingException extends RuntimeException {
    public EncodingException(String message) {
        super(message);
    }

    public EncodingException(String message, Exception cause) {
        super(message, cause);
    }
}
