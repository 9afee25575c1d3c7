package theme;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.internal.ThemeEnforcement;

/** Checks that a component's context has the theme it needs, handing on to Material's ThemeEnforcement. */
public final class ThemeVerifier {
    private ThemeVerifier() {
    }

    /** Throws IllegalArgumentException unless the context's theme is an AppCompat theme. */
    public static void verifyTheme(Context context, AttributeSet set, int defStyleAttr, int defStyleRes) {
        ThemeEnforcement.checkAppCompatTheme(context);
    }

    /**
     * Throws IllegalArgumentException when the theme or the text appearances at the given
     * attribute indices do not suit the component.
     */
    public static void verifyAttributes(Context context, AttributeSet set, int[] attrs, int defStyleAttr,
            int defStyleRes, int[] textAppearanceIndices) {
        ThemeEnforcement.obtainStyledAttributes(context, set, attrs, defStyleAttr, defStyleRes, textAppearanceIndices)
                .recycle();
    }
}
