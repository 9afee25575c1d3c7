package ranges;

import kotlin.ranges.RangesKt;

/** Range helpers of compiled Kotlin code, handing on to Kotlin's ranges. */
public final class RangeUtils {
    private RangeUtils() {
    }

    /** The value limited to [minimum, maximum]. */
    public static float clamp(float value, float minimum, float maximum) {
        return RangesKt.coerceIn(value, minimum, maximum);
    }
}
