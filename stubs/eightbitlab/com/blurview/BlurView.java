// Stand-in for BlurView (com.github.Dimezis:BlurView), which no registry serves: a FrameLayout
// that draws its children over its controller's background. The default controller draws the
// translucent overlay colour; the slideshow sets its own controller (PreDrawBlurController).
package eightbitlab.com.blurview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class BlurView extends FrameLayout {
    /** The overlay colour drawn behind the children. */
    public int overlayColor = 0x99202020;
    /** Draws behind the children; replaced by the code that sets the blur up. */
    public BlurController blurController = new BlurController() {
        @Override
        public boolean draw(Canvas canvas) {
            canvas.drawColor(overlayColor);
            return true;
        }

        @Override
        public void destroy() {
        }
    };

    public BlurView(Context context) {
        this(context, null);
    }

    public BlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    @Override
    public void draw(Canvas canvas) {
        if (blurController.draw(canvas)) {
            super.draw(canvas);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        blurController.destroy();
    }
}
