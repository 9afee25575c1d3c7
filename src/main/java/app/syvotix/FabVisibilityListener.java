/*
 * Ties a view's visibility to one animation run: start shows the view, cancel marks the run, and
 * end applies visibilityMode only when no cancel came in between.
 */
package app.syvotix;

import view.AnimationCallbacks;

import android.view.View;

import androidx.appcompat.widget.ActionBarContextView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Animation callbacks that apply visibilityMode to the view when an animation ends: an
 * ActionBarContextView through its own internals, the floating action button as its visibility,
 * which an animation's start makes visible.
 */
public final class FabVisibilityListener implements AnimationCallbacks {
    public final View view;
    /**
     * Set by a cancel and cleared at the next start, so a cancelled run leaves the visibility as
     * the animation left it.
     */
    public boolean suppressed;
    /**
     * Starts at 0, which equals View.VISIBLE, until a caller sets a different mode.
     */
    public int visibilityMode;

    public FabVisibilityListener(FloatingActionButton view) {
        this.suppressed = false;
        this.visibilityMode = 0;
        this.view = view;
    }

    public FabVisibilityListener(ActionBarContextView view) {
        this.view = view;
        this.suppressed = false;
        this.visibilityMode = 0;
    }

    @Override
    public void onAnimationCancel() {
        this.suppressed = true;
    }

    @Override
    public void onAnimationEnd() {
        if (!this.suppressed) {
            if (this.view instanceof ActionBarContextView) {
                ActionBarContextView view = (ActionBarContextView) this.view;
                view.x = null;
                ActionBarContextView.b(view, this.visibilityMode);
            } else {
                this.view.setVisibility(this.visibilityMode);
            }
        }
    }

    @Override
    public void onAnimationStart() {
        if (this.view instanceof ActionBarContextView) {
            ActionBarContextView.a((ActionBarContextView) this.view);
        } else {
            // Showing the view first lets an animation toward GONE or INVISIBLE play visibly
            // before end hides it.
            this.view.setVisibility(View.VISIBLE);
        }
        this.suppressed = false;
    }
}
