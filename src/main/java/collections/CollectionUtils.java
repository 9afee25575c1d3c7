package collections;

import java.util.Set;

import kotlin.collections.CollectionsKt;

/** Kotlin's toSet, as the compiled code calls it. */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    public static Set toSet(Iterable elements) {
        return CollectionsKt.toSet(elements);
    }
}
