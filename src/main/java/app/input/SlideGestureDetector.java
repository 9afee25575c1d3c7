package app.input;

import android.content.Context;
import android.view.GestureDetector;

/** The slideshow's gesture detector, kept in detector, where TouchListener hands it the pager's touches. */
public final class SlideGestureDetector {
    public Object detector;

    public SlideGestureDetector(Context context, GestureDetector.OnGestureListener callbacks) {
        this.detector = new GestureDetector(context, callbacks);
    }
}
