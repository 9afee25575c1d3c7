// Stand-in for BlurView's BlurController (com.github.Dimezis:BlurView), which no registry serves:
// what a BlurView asks of the object that draws its background.
package eightbitlab.com.blurview;

import android.graphics.Canvas;

public interface BlurController {
    /** Draws the background under the view's children; false leaves the children undrawn. */
    boolean draw(Canvas canvas);

    /** Releases what the controller holds. */
    void destroy();
}
