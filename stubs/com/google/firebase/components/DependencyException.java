// Stand-in for Firebase components' DependencyException (com.google.firebase:firebase-components), which no
// registry serves: a dependency was asked for that the component did not declare.
package com.google.firebase.components;

public final class DependencyException extends RuntimeException {
    public DependencyException(String message) {
        super(message);
    }
}
