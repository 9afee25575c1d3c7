package app.collections;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

/** Map helpers of the app's Kotlin-compiled code, handing on to Kotlin's own. */
public final class MapUtils {
    private MapUtils() {
    }

    /** An insertion-ordered map of the given key-value pairs. */
    public static Map of(Pair... pairs) {
        return MapsKt.mapOf(pairs);
    }
}
