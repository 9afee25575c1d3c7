package app.toolbar;

/**
 * AppCompat's action-bar animation listener: actionBar is the action bar it belongs to. Only
 * AnimationUpdateListener's kind 1, which the app never builds, reads it.
 */
public abstract class ActionBarUpdateListener {
    public Object actionBar;
}
