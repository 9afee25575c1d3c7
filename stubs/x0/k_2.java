// Stand-in for Media3's Assertions and Log (androidx.media3:media3-common, obfuscated x0.k_2), which no registry
// serves: state checks and logging.
package x0;

import android.util.Log;

public final class k_2 {
    private k_2() {
    }

    /** Checks a state, like checkState. */
    public static void i(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }

    /** Checks that a value is there, like checkStateNotNull. */
    public static Object j(Object reference) {
        if (reference == null) {
            throw new IllegalStateException();
        }
        return reference;
    }

    public static void o(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }

    public static void q(String tag, String message) {
        Log.i(tag, message);
    }
}
