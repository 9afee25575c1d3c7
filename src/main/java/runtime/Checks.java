package runtime;

import kotlin.jvm.internal.Intrinsics;

/** Null checks and string concatenation of Kotlin-compiled code, handing on to Kotlin's Intrinsics. */
public final class Checks {
    private Checks() {
    }

    /** Checks a named value handed to an inlined Kotlin function. */
    public static void log(String name, Object value) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkNotNullParameter(String name, Object value) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkNotNull(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static String stringPlus(String first, Object second) {
        return Intrinsics.stringPlus(first, second);
    }

    public static void throwUninitialized(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}
