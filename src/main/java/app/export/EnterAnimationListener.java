/*
 * Runs a completion callback when an enter animation ends, for one of two animator types chosen by
 * the constructor. Kind 0 wraps an AnimatorSet and calls onEnd directly inside onAnimationEnd.
 * Kind 1 wraps an ObjectAnimator and instead launches a coroutine on AppScopes.main built from
 * onEnd in a CallbackContinuation. In both kinds the animator drops all of its listeners at the
 * end, so this listener handles one end event and is then detached. The start, repeat and cancel
 * callbacks only check their argument.
 */
package app.export;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;

import app.coroutines.AppScopes;
import app.slideshow.CallbackContinuation;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class EnterAnimationListener implements Animator.AnimatorListener {
    /**
     * Set by the constructor and never by the caller: 0 comes from the AnimatorSet constructor and
     * 1 from the ObjectAnimator one, and onAnimationEnd casts animator to the matching class.
     */
    public final int kind;
    public final Animator animator;
    public final Function0 onEnd;

    public EnterAnimationListener(Function0 onEnd, AnimatorSet animatorSet) {
        this.kind = 0;
        this.onEnd = onEnd;
        this.animator = animatorSet;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(animator, "animation");
                break;
            default:
                Intrinsics.checkNotNullParameter(animator, "animation");
                break;
        }
    }

    /**
     * Android reports end after a cancel as well, so a cancelled animation still reaches the onEnd
     * handling below.
     */
    @Override
    public void onAnimationEnd(Animator animator) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(animator, "animation");
                Function0 callback = this.onEnd;
                // onEnd may be null in kind 0, and then only the listeners are removed.
                if (callback != null) {
                    callback.invoke();
                }
                ((AnimatorSet) this.animator).removeAllListeners();
                break;
            default:
                Intrinsics.checkNotNullParameter(animator, "animation");
                ((ObjectAnimator) this.animator).removeAllListeners();
                BuildersKt.launch(AppScopes.main, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CallbackContinuation(this.onEnd, null));
                break;
        }
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(animator, "animation");
                break;
            default:
                Intrinsics.checkNotNullParameter(animator, "animation");
                break;
        }
    }

    @Override
    public void onAnimationStart(Animator animator) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(animator, "animation");
                break;
            default:
                Intrinsics.checkNotNullParameter(animator, "animation");
                break;
        }
    }

    public EnterAnimationListener(ObjectAnimator objectAnimator, Function0 onEnd) {
        this.kind = 1;
        this.animator = objectAnimator;
        this.onEnd = onEnd;
    }
}
