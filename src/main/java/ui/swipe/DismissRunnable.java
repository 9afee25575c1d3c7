/*
 * Runnable that reposts itself on each animation frame while behavior.a is non-null and its f()
 * returns true. Once that stops and shouldDismiss is set, it passes the view to behavior.b's a
 * method, if behavior.b is non-null.
 */
package ui.swipe;

import U3.e_2;

import Y.d_2;

import android.view.View;

import com.google.android.material.behavior.SwipeDismissBehavior;

public final class DismissRunnable implements Runnable {

    public final View view;

    public final boolean shouldDismiss;

    public final SwipeDismissBehavior behavior;

    public DismissRunnable(SwipeDismissBehavior behavior, View view, boolean shouldDismiss) {
        this.behavior = behavior;
        this.view = view;
        this.shouldDismiss = shouldDismiss;
    }

    @Override
    public final void run() {
        d_2 dragHelper = behavior.a;
        if (dragHelper != null && dragHelper.f()) {
            // Reposting keeps the check running every frame. No dismissal happens while the
            // condition holds.
            view.postOnAnimation(this);
        } else if (shouldDismiss) {
            e_2 listener = behavior.b;
            if (listener != null) {
                listener.a(view);
            }
        }
    }
}
