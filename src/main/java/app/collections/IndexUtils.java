package app.collections;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** Index helpers of the app's Kotlin-compiled code, handing on to Kotlin's own. */
public final class IndexUtils {
    private IndexUtils() {
    }

    /** The last valid index, or -1 for an empty list. */
    public static int lastIndex(List list) {
        return CollectionsKt.getLastIndex(list);
    }
}
