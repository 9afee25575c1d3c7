package ui;

import android.view.Window;

import androidx.core.view.WindowCompat;

/** Window helpers, handing on to AndroidX WindowCompat. */
public final class WindowUtils {
    private WindowUtils() {
    }

    /** With false, the content is laid out edge to edge, behind the system bars. */
    public static void setFitsSystemWindows(Window window, boolean decorFitsSystemWindows) {
        WindowCompat.setDecorFitsSystemWindows(window, decorFitsSystemWindows);
    }
}
