package app.internal;

import kotlin.jvm.internal.Intrinsics;

/** Parameter null checks of the app's Kotlin-compiled code, handing on to Kotlin's own. */
public final class NullChecks {
    private NullChecks() {
    }

    public static void checkNotNull(String name, Object value) {
        Intrinsics.checkNotNullParameter(value, name);
    }
}
