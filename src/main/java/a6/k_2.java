package a6;

import kotlin.collections.CollectionsKt;

/** Kotlin's collectionSizeOrDefault under the name the compiled code calls. */
public final class k_2 {
    private k_2() {
    }

    public static int H(Iterable iterable, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }
}
