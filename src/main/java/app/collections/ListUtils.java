package app.collections;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** List helpers of the app's Kotlin-compiled code, handing on to Kotlin's own. */
public final class ListUtils {
    private ListUtils() {
    }

    /** The last element; throws NoSuchElementException for an empty list. */
    public static Object last(List list) {
        return CollectionsKt.last(list);
    }
}
