package a6;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/** Kotlin's list functions under the names the compiled code calls, handing on to CollectionsKt. */
public final class j_2 {
    private j_2() {
    }

    /** binarySearch over the whole list, comparison giving each element's order against the target. */
    public static int C(List list, Function1 comparison) {
        return CollectionsKt.binarySearch(list, 0, list.size(), comparison);
    }

    /** lastIndex: size - 1. */
    public static int D(List list) {
        return CollectionsKt.getLastIndex(list);
    }

    /** Throws the ArithmeticException of an index past Int.MAX_VALUE. */
    public static void G() {
        CollectionsKt.throwIndexOverflow();
    }
}
