package h;

/**
 * AppCompat's action-bar animation listener under the name the compiled code casts to: t is the
 * action bar it belongs to. Only AnimationUpdateListener's kind 1, which the app never builds,
 * reads it.
 */
public abstract class I_2 {
    public Object t;
}
