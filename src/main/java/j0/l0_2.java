package j0;

import android.graphics.Rect;
import android.view.View;

/**
 * AndroidX Fragment's FragmentTransitionImpl under its obfuscated name: the library keeps its
 * bounds helper protected, so it is written here. A transition's epicenter is a view's bounds on
 * the screen.
 */
public abstract class l0_2 {
    /** Sets bounds to where the view lies on the screen. */
    public static void j(View view, Rect bounds) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        bounds.set(location[0], location[1], location[0] + view.getWidth(), location[1] + view.getHeight());
    }
}
