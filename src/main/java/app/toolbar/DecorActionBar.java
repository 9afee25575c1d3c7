package app.toolbar;

import android.view.View;

/**
 * AppCompat's window-decor action bar: containerView is its container view. Only
 * AnimationUpdateListener's kind 1, which the app never builds, reads it.
 */
public abstract class DecorActionBar {
    public View containerView;
}
