/*
 * Swallows every touch event on the view it is attached to, because onTouch always returns true.
 */
package app.export;

import android.view.MotionEvent;
import android.view.View;

public final class ConsumeTouchListener implements View.OnTouchListener {
    @Override
    public boolean onTouch(final View view, final MotionEvent motionEvent) {
        return true;
    }
}
