/*
 * Callback interface with start, scroll (taking a float t), end and cancel notifications.
 */
package app.nav;

public interface GestureListener {

    void onStart();

    void onScroll(float t);

    void onEnd();

    void onCancel();
}
