package g3;

import android.os.Bundle;

import androidx.core.os.BundleKt;

import java.util.List;

import generated.GeneratedComponentOwner;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;

/** Static helpers of the compiled code under the name it calls: Kotlin, core-ktx and Hilt's entry points. */
public final class g_2 {
    private g_2() {
    }

    /** listOf one element. */
    public static List C(Object element) {
        return CollectionsKt.listOf(element);
    }

    /** bundleOf the pairs. */
    public static Bundle e(Pair... pairs) {
        return BundleKt.bundleOf(pairs);
    }

    /** compareValues: nulls first, else natural order. */
    public static int j(Comparable first, Comparable second) {
        return ComparisonsKt.compareValues(first, second);
    }

    /** Hilt's EntryPoints.get: the owner's generated component as the entry point. */
    public static Object p(Object owner, Class entryPoint) {
        return entryPoint.cast(((GeneratedComponentOwner) owner).generatedComponent());
    }
}
