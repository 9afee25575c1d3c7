package jvm;

import kotlin.jvm.internal.Intrinsics;

/** Parameter checks of the Kotlin-compiled DAO and menu code, handing on to Kotlin's own. */
public final class Checks {
    private Checks() {
    }

    public static void checkParameter(String name, Object value) {
        Intrinsics.checkNotNullParameter(value, name);
    }
}
