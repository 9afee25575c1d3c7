package m2;

import android.view.WindowManager;

/** A window helper of the compiled code under the name it calls. */
public final class b_2 {
    private b_2() {
    }

    /** Lets the window's content extend into a short-edge display cutout (API 28+). */
    public static void j(WindowManager.LayoutParams attributes) {
        attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
    }
}
