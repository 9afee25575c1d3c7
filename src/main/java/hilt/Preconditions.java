package hilt;

/** Hilt's Preconditions.checkState. */
public final class Preconditions {
    private Preconditions() {
    }

    /** Throws IllegalStateException with the message when the state is false. */
    public static void checkState(boolean state, String message) {
        if (!state) {
            throw new IllegalStateException(message);
        }
    }
}
