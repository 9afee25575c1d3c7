package a;

import kotlin.ranges.ClosedRange;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

/** Kotlin's range functions under the names the compiled code calls, handing on to RangesKt. */
public final class a_2 {
    private a_2() {
    }

    /** until: the range from start up to, not including, end. */
    public static IntRange J(int start, int end) {
        return RangesKt.until(start, end);
    }

    public static float e(float value, float minimum, float maximum) {
        return RangesKt.coerceIn(value, minimum, maximum);
    }

    public static int f(int value, int minimum, int maximum) {
        return RangesKt.coerceIn(value, minimum, maximum);
    }

    public static int g(int value, ClosedRange<Integer> range) {
        return RangesKt.coerceIn(value, range);
    }
}
