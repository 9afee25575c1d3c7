/*
 * Wraps hideAfterDelayCoroutine as a launchable suspend block for the fragment. invoke runs a
 * fresh copy with the given completion, and invokeSuspend passes this object as the continuation.
 * A suspension therefore resumes here, and the block then completes.
 */
package app.slideshow;

import com.lanronex.galleryx.gallery.slideshow.SlideshowFragment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * The block SlideshowFragment launches when there is no photo to show: hideAfterDelayCoroutine
 * (HideAfterDelayCoroutine.kt).
 */
public final class HideAfterDelayCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SlideshowFragment fragment;
    /**
     * Per instance; create makes a new one for each launch.
     */
    private boolean started;

    public HideAfterDelayCoroutine(SlideshowFragment fragment, Continuation completion) {
        super(2, completion);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // The scope argument is dropped; the function needs only the fragment.
        return new HideAfterDelayCoroutine(this.fragment, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((HideAfterDelayCoroutine) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failure the function resumed with is rethrown rather than swallowed.
        ResultKt.throwOnFailure(result);
        // The first call starts the wait; a later call is its resumption after it suspended.
        if (!this.started) {
            this.started = true;
            Object outcome = HideAfterDelayCoroutineKt.hideAfterDelayCoroutine(this.fragment, this);
            if (outcome == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return outcome;
            }
        }
        // The wait has finished, whether it suspended or not.
        return Unit.INSTANCE;
    }
}
