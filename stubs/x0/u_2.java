// Stand-in for Media3's Util (androidx.media3:media3-common, obfuscated x0.u_2), which no registry
// serves: device facts and time conversion.
package x0;

import androidx.media3.common.C;

import android.os.Build;

public final class u_2 {
    public static final int a_3 = Build.VERSION.SDK_INT;
    public static final String e = Build.DEVICE + ", " + Build.MODEL + ", " + Build.MANUFACTURER + ", " + a_3;

    private u_2() {
    }

    /** Milliseconds to microseconds; the unset and end-of-source times pass unchanged. */
    public static long D(long timeMs) {
        return timeMs == C.TIME_UNSET || timeMs == Long.MIN_VALUE ? timeMs : timeMs * 1000;
    }
}
