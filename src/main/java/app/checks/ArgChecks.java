package app.checks;

import kotlin.jvm.internal.Intrinsics;

/** Parameter null checks of the app's Kotlin-compiled code, handing on to Kotlin's own. */
public final class ArgChecks {
    private ArgChecks() {
    }

    public static void checkParameter(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }
}
