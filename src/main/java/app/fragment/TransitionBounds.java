package app.fragment;

import android.graphics.Rect;
import android.view.View;

/**
 * AndroidX Fragment's FragmentTransitionImpl bounds helper: the library keeps it protected, so it
 * is written here. A transition's epicenter is a view's bounds on the screen.
 */
public abstract class TransitionBounds {
    /** Sets bounds to where the view lies on the screen. */
    public static void getBoundsOnScreen(View view, Rect bounds) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        bounds.set(location[0], location[1], location[0] + view.getWidth(), location[1] + view.getHeight());
    }
}
