package app.util;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/** Guava's ImmutableSet construction (Guava is not in the build). */
public final class ImmutableSets {
    private ImmutableSets() {
    }

    /** An unmodifiable set of the first n elements, in order, duplicates dropped. */
    public static Set construct(int n, Object... elements) {
        return Collections.unmodifiableSet(new LinkedHashSet(Arrays.asList(elements).subList(0, n)));
    }
}
