package strings;

import kotlin.jvm.internal.Intrinsics;

/** String concatenation of compiled Kotlin code, handing on to Kotlin's Intrinsics. */
public final class StringHelper {
    private StringHelper() {
    }

    public static String concat(String first, Object second) {
        return Intrinsics.stringPlus(first, second);
    }
}
