package a6;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/** Kotlin's collection functions under the names the compiled code calls, handing on to CollectionsKt. */
public final class i {
    private i() {
    }

    /** filterIsInstance: the elements that are instances of type, in a new ArrayList (as DeleteMediaCoroutine hands them on). */
    public static ArrayList L(Iterable iterable, Class type) {
        return new ArrayList(CollectionsKt.filterIsInstance(iterable, type));
    }

    /** indexOf: the first index of element, or -1. */
    public static int Q(Iterable iterable, Object element) {
        return CollectionsKt.indexOf(iterable, element);
    }

    /**
     * joinToString with the bits of defaults marking the left-out arguments: 2 prefix, 4 postfix
     * (8 limit and 16 truncated are always left out here).
     */
    public static String S(Iterable iterable, CharSequence separator, CharSequence prefix, CharSequence postfix,
            Function1 transform, int defaults) {
        return CollectionsKt.joinToString(iterable, separator, (defaults & 2) != 0 ? "" : prefix,
                (defaults & 4) != 0 ? "" : postfix, -1, "...", transform);
    }

    /** sortedWith: a new list sorted by comparator. */
    public static List Y(Iterable iterable, Comparator comparator) {
        return CollectionsKt.sortedWith(iterable, comparator);
    }

    /** toMutableList of a collection: a new ArrayList of its elements. */
    public static ArrayList c0(Collection collection) {
        return (ArrayList) CollectionsKt.toMutableList(collection);
    }

    /** toMutableList of an iterable. */
    public static List d0(Iterable iterable) {
        return CollectionsKt.toMutableList(iterable);
    }
}
