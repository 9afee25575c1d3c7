package collections;

import kotlin.collections.ArraysKt;

/** Kotlin's joinToString on arrays, with the defaults mask of its compiled calls. */
public final class ArrayUtils {
    private ArrayUtils() {
    }

    /** Bit 1 of defaults set means the default separator ", " instead of the given one. */
    public static String joinToString(Object[] array, CharSequence separator, int defaults) {
        CharSequence used = (defaults & 1) != 0 ? ", " : separator;
        return ArraysKt.joinToString(array, used, "", "", -1, "...", null);
    }
}
