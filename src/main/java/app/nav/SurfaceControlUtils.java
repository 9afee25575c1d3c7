/*
 * Static helper that returns a new SurfaceControl.Transaction on every call.
 */
package app.nav;

import android.view.SurfaceControl;

public abstract class SurfaceControlUtils {

    public static SurfaceControl.Transaction newTransaction() {
        return new SurfaceControl.Transaction();
    }
}
