// Stand-in for BlurView's PreDrawBlurController (com.github.Dimezis:BlurView), which no registry
// serves: before each frame it draws the part of root under the BlurView into a small bitmap,
// blurs it and draws it, with the overlay colour, as the view's background.
package eightbitlab.com.blurview;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

public final class PreDrawBlurController implements BlurController {
    /** The captured background is this many times smaller than the view, which also softens it. */
    private static final float SCALE = 6f;

    public final BlurView blurView;
    public final ViewGroup root;
    public final int overlayColor;
    public Drawable frameClearDrawable;
    public RenderScriptBlur algorithm;
    public float radius;
    public boolean autoUpdate;
    private boolean enabled;
    private Bitmap bitmap;
    private Canvas capture;
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final int[] rootLocation = new int[2];
    private final int[] viewLocation = new int[2];
    private final ViewTreeObserver.OnPreDrawListener preDraw = () -> {
        if (autoUpdate) {
            update();
        }
        return true;
    };

    public PreDrawBlurController(BlurView blurView, ViewGroup root, int overlayColor) {
        this.blurView = blurView;
        this.root = root;
        this.overlayColor = overlayColor;
    }

    public void setBlurEnabled(boolean enabled) {
        this.enabled = enabled;
        root.getViewTreeObserver().removeOnPreDrawListener(preDraw);
        if (enabled) {
            root.getViewTreeObserver().addOnPreDrawListener(preDraw);
        }
        blurView.invalidate();
    }

    /** Captures and blurs what root shows under the view. */
    void update() {
        int width = (int) Math.ceil(blurView.getWidth() / SCALE);
        int height = (int) Math.ceil(blurView.getHeight() / SCALE);
        if (!enabled || width == 0 || height == 0) {
            return;
        }
        if (bitmap == null || bitmap.getWidth() != width || bitmap.getHeight() != height) {
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            capture = new Canvas(bitmap);
        }
        root.getLocationOnScreen(rootLocation);
        blurView.getLocationOnScreen(viewLocation);
        int save = capture.save();
        capture.scale(1 / SCALE, 1 / SCALE);
        capture.translate(rootLocation[0] - viewLocation[0], rootLocation[1] - viewLocation[1]);
        if (frameClearDrawable != null) {
            frameClearDrawable.setBounds(0, 0, root.getWidth(), root.getHeight());
            frameClearDrawable.draw(capture);
        } else {
            bitmap.eraseColor(0);
        }
        root.draw(capture);
        capture.restoreToCount(save);
        if (algorithm != null) {
            algorithm.blur(bitmap, radius);
        }
        // No invalidate here: the frame being prepared draws the new bitmap, and asking for another
        // frame from each frame would redraw the window without end.
    }

    @Override
    public boolean draw(Canvas canvas) {
        if (!enabled) {
            return true;
        }
        // The capture of root reaches this view too; it then draws nothing, children included.
        if (canvas == capture) {
            return false;
        }
        if (bitmap != null) {
            int save = canvas.save();
            canvas.scale(SCALE, SCALE);
            canvas.drawBitmap(bitmap, 0, 0, paint);
            canvas.restoreToCount(save);
        }
        canvas.drawColor(overlayColor);
        return true;
    }

    @Override
    public void destroy() {
        setBlurEnabled(false);
        bitmap = null;
        capture = null;
    }
}
