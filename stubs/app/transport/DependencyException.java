// Stand-in for Firebase components' DependencyException (com.google.firebase:firebase-components), which no
// registry serves; kind 0 is the error of a choice that matched no case.
package app.transport;

public final class DependencyException extends RuntimeException {
    public DependencyException(String message) {
        super(message);
    }

    public DependencyException(int kind) {
        super(kind == 0 ? "No branch matched" : "Dependency error " + kind);
    }
}
