// Stand-in for Media3's Assertions (androidx.media3:media3-common), which no registry serves: state
// checks.
package androidx.media3.common.util;

public final class Assertions {
    private Assertions() {
    }

    /** Checks a state. */
    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }

    /** Checks that a value is there. */
    public static Object checkStateNotNull(Object reference) {
        if (reference == null) {
            throw new IllegalStateException();
        }
        return reference;
    }
}
