/*
 * Groups static wrappers that pass their arguments straight to platform calls for window-insets
 * animation, the insets builder and SDK extensions.
 */
package app.panorama;

import android.graphics.Insets;
import android.os.ext.SdkExtensions;
import android.view.WindowInsets;
import android.view.WindowInsetsAnimation;
import android.view.animation.Interpolator;

public abstract class InsetsHelper {

    public static int getSdkExtensionVersion() {
        // Reports the AD_SERVICES extension level; the SdkExtensions API exists only from Android
        // R.
        return SdkExtensions.getExtensionVersion(SdkExtensions.AD_SERVICES);
    }

    public static WindowInsetsAnimation.Bounds createBounds(Insets lower, Insets upper) {
        return new WindowInsetsAnimation.Bounds(lower, upper);
    }

    public static WindowInsetsAnimation createAnimation(
            int typeMask, Interpolator interpolator, long durationMillis
    ) {
        return new WindowInsetsAnimation(typeMask, interpolator, durationMillis);
    }

    public static void placeholder() {
    }

    /**
     * Changes the builder in place, and the platform's chaining return value is dropped.
     */
    public static void setInsets(WindowInsets.Builder builder, int typeMask, Insets value) {
        builder.setInsets(typeMask, value);
    }
}
