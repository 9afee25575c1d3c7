package a6;

import java.util.Map;

/**
 * Kotlin's empty map under the name the compiled code reads (kotlin.collections.EmptyMap, whose
 * INSTANCE Java cannot name).
 */
public final class s_2 {
    public static final Map s = kotlin.collections.MapsKt.emptyMap();

    private s_2() {
    }
}
