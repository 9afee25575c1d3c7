package collections;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** Kotlin's listOf, as the compiled code calls it. */
public final class Lists {
    private Lists() {
    }

    public static List of(Object[] elements) {
        return CollectionsKt.listOf(elements);
    }
}
