package app.collections;

import kotlin.collections.CollectionsKt;

/** Collection helpers of the app's Kotlin-compiled code, handing on to Kotlin's own. */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    /** The size of a Collection, else the given default (used as a capacity hint). */
    public static int sizeOrDefault(Iterable iterable, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }
}
