package app.collections;

import java.util.Collection;

import kotlin.collections.CollectionsKt;

/** Mutable-collection helpers of the app's Kotlin-compiled code, handing on to Kotlin's own. */
public final class MutableListUtils {
    private MutableListUtils() {
    }

    /** Adds every element of elements to target; true if target changed. */
    public static boolean addAll(Iterable elements, Collection target) {
        return CollectionsKt.addAll(target, elements);
    }
}
