/*
 * Wraps autoAdvanceCoroutine as a launchable suspend block. invoke runs a fresh copy bound to the
 * new completion, and invokeSuspend calls the function with this object as its continuation. A
 * suspension therefore resumes back into invokeSuspend, which then finishes the block.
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
 * The block SlideshowAction.advanceSlide launches: one run of autoAdvanceCoroutine
 * (AutoAdvanceCoroutine.kt) for the run started at startTime.
 */
public final class AutoAdvanceCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SlideshowFragment fragment;
    public final SlideshowAction action;
    public final long startTime;
    /**
     * Per instance, so each launch starts its run exactly once.
     */
    private boolean started;

    public AutoAdvanceCoroutine(SlideshowFragment fragment, SlideshowAction action, long startTime, Continuation completion) {
        super(2, completion);
        this.fragment = fragment;
        this.action = action;
        this.startTime = startTime;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // The scope value is not kept; the run needs only the fragment, action and start time.
        return new AutoAdvanceCoroutine(this.fragment, this.action, this.startTime, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Runs a new instance so the started flag and completion belong to this launch alone.
        return ((AutoAdvanceCoroutine) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failure the run resumed with is rethrown here instead of completing normally.
        ResultKt.throwOnFailure(result);
        // The first call starts the run; a later call is its resumption after it suspended.
        if (!this.started) {
            this.started = true;
            Object outcome = AutoAdvanceCoroutineKt.autoAdvanceCoroutine(this.fragment, this.action, this.startTime, this);
            if (outcome == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return outcome;
            }
        }
        // Reached after the run returned without suspending or after its resumption; either way it
        // has finished.
        return Unit.INSTANCE;
    }
}
