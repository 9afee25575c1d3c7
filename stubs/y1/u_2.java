// Stand-in for Media3's PlayerControlViewLayoutManager (androidx.media3:media3-ui, obfuscated y1.u_2), which no registry
// serves: hides the controls a while after the last touch, and animates
// the overflow buttons in and out.
package y1;

import android.animation.ObjectAnimator;
import android.view.View;

public final class u_2 {
    private static final long HIDE_TIMEOUT_MS = 5000;

    private final View controls;
    private final Runnable hideAction;
    public final ObjectAnimator q;
    public final ObjectAnimator r;

    public u_2(View controls, View overflow) {
        this.controls = controls;
        this.hideAction = () -> controls.setVisibility(View.GONE);
        this.q = ObjectAnimator.ofFloat(overflow, View.ALPHA, 0f, 1f);
        this.r = ObjectAnimator.ofFloat(overflow, View.ALPHA, 1f, 0f);
    }

    /** Restarts the hide timer. */
    public void g() {
        controls.removeCallbacks(hideAction);
        controls.postDelayed(hideAction, HIDE_TIMEOUT_MS);
    }
}
