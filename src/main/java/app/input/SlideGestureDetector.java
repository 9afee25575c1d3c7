package app.input;

import android.content.Context;
import android.view.GestureDetector;

/** The slideshow's gesture detector, kept in t, where TouchListener hands it the pager's touches. */
public final class SlideGestureDetector extends P0.J_2 {
    public SlideGestureDetector(Context context, GestureDetector.OnGestureListener callbacks) {
        super(new GestureDetector(context, callbacks));
    }
}
