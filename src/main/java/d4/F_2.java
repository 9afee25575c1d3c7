package d4;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/** Guava's ImmutableSet factory under the name the compiled code calls (Guava is not in the build). */
public final class F_2 {
    private F_2() {
    }

    /** An unmodifiable set of the first n elements, in order, duplicates dropped. */
    public static Set r(int n, Object... elements) {
        return Collections.unmodifiableSet(new LinkedHashSet(Arrays.asList(elements).subList(0, n)));
    }
}
