package h;

import android.view.View;

/**
 * AppCompat's window-decor action bar under the name the compiled code casts to: l is its
 * container view. Only AnimationUpdateListener's kind 1, which the app never builds, reads it.
 */
public abstract class K_2 {
    public View l;
}
