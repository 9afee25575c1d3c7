/*
 * Holds shared interpolator instances created once in the static block, plus small helpers that
 * blend between two values by a fraction.
 */
package animutil;

import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import interpolation.CurveInterpolator;

import mathutil.FloatMath;

public abstract class AnimUtils {

    public static final LinearInterpolator linearInterpolator;
    public static final CurveInterpolator pathInterpolatorIn;
    public static final CurveInterpolator pathInterpolatorInOut;
    public static final CurveInterpolator pathInterpolatorOut;
    public static final DecelerateInterpolator decelerateInterpolator;

    static {
        linearInterpolator = new LinearInterpolator();
        pathInterpolatorIn = new CurveInterpolator(1);
        pathInterpolatorOut = new CurveInterpolator(0);
        pathInterpolatorInOut = new CurveInterpolator(CurveInterpolator.DEFAULT_CURVE);
        decelerateInterpolator = new DecelerateInterpolator();
    }

    public static float lerp(float start, float end, float fraction) {
        return FloatMath.interpolate(end, start, fraction, start);
    }

    /**
     * Rescales the fraction into the window first: start 0, end 100, window 0.2 to 0.6 and
     * fraction 0.4 pass (0.4 - 0.2) / 0.4 = 0.5 to lerp. If the window bounds are equal, one of
     * the first two tests always matches, so no division by zero happens.
     */
    public static float lerpRange(float start, float end, float startFraction, float endFraction, float fraction) {
        if (fraction <= startFraction) {
            return start;
        } else if (fraction >= endFraction) {
            return end;
        } else {
            fraction =  (fraction - startFraction) / (endFraction - startFraction);
            return AnimUtils.lerp(start, end, fraction);
        }
    }

    /**
     * Rounds only the offset: v1 10, v2 20 and fraction 0.25 give 10 + Math.round(2.5f) = 13.
     */
    public static int lerpInt(int v1, float fraction, int v2) {
        return v1 + Math.round(fraction * (v2 - v1));
    }
}
