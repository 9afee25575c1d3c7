/*
 * Reacts to androidx transition callbacks, and only the end callback does real work: cancel,
 * pause, resume and start at most check their argument for null. Because target is cast without a
 * check, its type has to match kind, or the end callback throws a ClassCastException.
 */
package app.export;

import androidx.transition.Transition;

import com.lanronex.galleryx.gallery.detail.DetailFragment;
import kotlin.jvm.internal.Intrinsics;

/**
 * Kind 0 targets a DetailFragment; every other kind runs target as a Runnable when onTransitionEnd
 * fires. f always forwards to onTransitionEnd, and for kind 0 e forwards to onTransitionStart.
 */
public final class TransitionListener implements Transition.TransitionListener {
    /**
     * Zero picks the DetailFragment behaviour; every other value picks the Runnable behaviour.
     */
    public final int kind;
    /**
     * Held as Object and cast on use, so a kind 0 listener built with a Runnable fails only when
     * the transition ends.
     */
    public final Object target;

    public TransitionListener(final int kind, final Object target) {
        this.kind = kind;
        this.target = target;
    }

    private void onTransitionCancel(final Object transition) {
    }

    private void onTransitionEnd(final Object transition) {
    }

    private void onTransitionPause(final Object transition) {
    }

    private void onTransitionResume(final Object transition) {
    }

    @Override
    public final void onTransitionCancel(final Transition transition) {
        switch (this.kind) {
            case 0: {
                // Only kind 0 rejects a null transition; the other kinds accept anything and do
                // nothing.
                Intrinsics.checkNotNullParameter(transition, "transition");
                return;
            }
            default: {
                return;
            }
        }
    }

    @Override
    public final void onTransitionPause(final Transition transition) {
        switch (this.kind) {
            case 0: {
                Intrinsics.checkNotNullParameter(transition, "transition");
                return;
            }
            default: {
                return;
            }
        }
    }

    @Override
    public final void onTransitionResume(final Transition transition) {
        switch (this.kind) {
            case 0: {
                Intrinsics.checkNotNullParameter(transition, "transition");
                return;
            }
            default: {
                return;
            }
        }
    }

    @Override
    public final void onTransitionEnd(final Transition transition) {
        switch (this.kind) {
            case 0: {
                Intrinsics.checkNotNullParameter(transition, "transition");
                // Unchecked cast: a target that is not a DetailFragment throws here.
                final DetailFragment fragment = (DetailFragment) this.target;
                // updateTransitionState runs only while isAdded() returns true.
                if (fragment.isAdded()) {
                    fragment.updateTransitionState();
                }
                return;
            }
            // The Runnable runs synchronously inside the callback, once per end event.
            default: {
                ((Runnable) this.target).run();
                return;
            }
        }
    }

    public final void e(final Transition transition) {
        switch (this.kind) {
            case 0: {
                // Reaches onTransitionStart only for kind 0, so e never hits the throwing branch
                // of that method.
                this.onTransitionStart(transition);
                return;
            }
            default: {
                return;
            }
        }
    }

    public final void f(final Transition transition) {
        switch (this.kind) {
            case 0: {
                // With a Transition argument, overload resolution picks the public
                // onTransitionEnd(Transition) over the private Object one, so f does the full end
                // work for every kind.
                this.onTransitionEnd(transition);
                return;
            }
            default: {
                this.onTransitionEnd(transition);
                return;
            }
        }
    }

    @Override
    public final void onTransitionStart(final Transition transition) {
        switch (this.kind) {
            case 0: {
                Intrinsics.checkNotNullParameter(transition, "transition");
                return;
            }
            default: {
                // For any kind but 0, onTransitionStart throws a NullPointerException, so such
                // listeners must not receive this callback.
                throw null;
            }
        }
    }
}
