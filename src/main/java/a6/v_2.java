package a6;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

/** Kotlin's map functions under the names the compiled code calls, handing on to MapsKt. */
public final class v_2 {
    private v_2() {
    }

    /** mapCapacity: a HashMap capacity that holds expectedSize entries without rehashing. */
    public static int p(int expectedSize) {
        return MapsKt.mapCapacity(expectedSize);
    }

    /** mapOf one pair. */
    public static Map q(Pair pair) {
        return MapsKt.mapOf(pair);
    }

    /** mapOf several pairs, in order. */
    public static Map r(Pair... pairs) {
        return MapsKt.mapOf(pairs);
    }

    /** toMutableMap: a new LinkedHashMap copy. */
    public static Map u(Map map) {
        return MapsKt.toMutableMap(map);
    }
}
