// Stand-in for Media3's PlayerControlViewLayoutManager (androidx.media3:media3-ui), which no registry
// serves: hides the controls a while after the last touch, and animates
// the overflow buttons in and out.
package androidx.media3.ui;

import android.animation.ObjectAnimator;
import android.view.View;

public final class PlayerControlViewLayoutManager {
    private static final long HIDE_TIMEOUT_MS = 5000;

    private final View controls;
    private final Runnable hideAction;
    public final ObjectAnimator overflowShowAnimator;
    public final ObjectAnimator overflowHideAnimator;

    public PlayerControlViewLayoutManager(View controls, View overflow) {
        this.controls = controls;
        this.hideAction = () -> controls.setVisibility(View.GONE);
        this.overflowShowAnimator = ObjectAnimator.ofFloat(overflow, View.ALPHA, 0f, 1f);
        this.overflowHideAnimator = ObjectAnimator.ofFloat(overflow, View.ALPHA, 1f, 0f);
    }

    /** Restarts the hide timer. */
    public void resetHideCallbacks() {
        controls.removeCallbacks(hideAction);
        controls.postDelayed(hideAction, HIDE_TIMEOUT_MS);
    }
}
