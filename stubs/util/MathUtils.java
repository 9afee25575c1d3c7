// Stand-in for Media3's Util.constrainValue (androidx.media3), which no registry serves, under the name the code
// gives it: keeps a value in a range.
package util;

public final class MathUtils {
    private MathUtils() {
    }

    public static long clamp(long value, long min, long max) {
        return Math.max(min, Math.min(value, max));
    }
}
