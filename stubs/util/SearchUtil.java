// Stand-in for Media3's Util's binary search (androidx.media3:media3-extractor / media3-common), which no registry
// serves, under the name the code gives it: searches a sorted array.
package util;

import java.util.Arrays;

public final class SearchUtil {
    private SearchUtil() {
    }

    /**
     * The index of the first element greater than value (or equal to it, when inclusive), or
     * array.length when there is none.
     */
    public static int binarySearchCeil(long[] array, long value, boolean inclusive) {
        int index = Arrays.binarySearch(array, value);
        if (index < 0) {
            return ~index;
        }
        while (index + 1 < array.length && array[index + 1] == value) {
            index++;
        }
        return inclusive ? index : index + 1;
    }
}
