/*
 * Reacts to a view's layout change in one of three ways picked by kind, and casts target to the
 * type that kind needs.
 */
package app.export;

import android.view.View;

import app.nav.ViewUtils;

import com.google.android.material.bottomappbar.BottomAppBar;
import kotlin.jvm.internal.Intrinsics;

public final class LayoutChangeListener implements View.OnLayoutChangeListener {
    public final int kind;
    public final Object target;

    public LayoutChangeListener(int kind, Object obj) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public void onLayoutChange(View view, int left, int top, int right, int bottom, int prevLeft, int prevTop, int prevRight, int prevBottom) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(view, "v");
                VideoPlayerController videoPlayerController = (VideoPlayerController) this.target;
                // The listener removes itself from the container first, so the overlay's margin is
                // set once, from the first layout only. For example, top 100 and bottom 1900 pass
                // a height of 1800.
                videoPlayerController.containerView.removeOnLayoutChangeListener(this);
                ViewUtils.setMargins(videoPlayerController.overlayView, 0, bottom - top, 1);
                break;
            case 1:
                Z3.a_2 anchor = (Z3.a_2) this.target;
                anchor.getClass();
                int[] location = new int[2];
                // Fills a two-element array with the view's on-screen x and y, and only the x is
                // kept.
                view.getLocationOnScreen(location);
                anchor.c0 = location[0];
                view.getWindowVisibleDisplayFrame(anchor.V);
                break;
            default:
                ((BottomAppBar.Behavior) this.target).getClass();
                throw null;
        }
    }
}
