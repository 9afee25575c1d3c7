/*
 * Wraps idleTimeoutCoroutine as a launchable suspend block. Unlike the other slideshow blocks, it
 * keeps the scope it is launched in and hands that scope to the function together with the
 * fragment. invoke runs a fresh copy bound to that scope and completion, and invokeSuspend passes
 * this object as the continuation, so a suspension resumes back into it.
 */
package app.slideshow;

import com.lanronex.galleryx.gallery.slideshow.SlideshowFragment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The block SlideshowFragment.resetAutoHideTimer launches: idleTimeoutCoroutine
 * (IdleTimeoutCoroutine.kt) in the launched coroutine's scope.
 */
public final class IdleTimeoutCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SlideshowFragment fragment;
    /**
     * Null in an instance made by the public constructor; only copies made by create hold the
     * launched scope.
     */
    private final CoroutineScope scope;
    private boolean started;

    public IdleTimeoutCoroutine(SlideshowFragment fragment, Continuation completion) {
        // The public instance serves as a template; invoke never runs it, only copies of it.
        this(fragment, null, completion);
    }

    private IdleTimeoutCoroutine(SlideshowFragment fragment, CoroutineScope scope, Continuation completion) {
        super(2, completion);
        this.fragment = fragment;
        this.scope = scope;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // value is the CoroutineScope the launch runs in.
        return new IdleTimeoutCoroutine(this.fragment, (CoroutineScope) value, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((IdleTimeoutCoroutine) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // The first call starts the wait; a later call is its resumption after it suspended.
        if (!this.started) {
            this.started = true;
            // this.scope is the launch's own scope here, set by create.
            Object outcome = IdleTimeoutCoroutineKt.idleTimeoutCoroutine(this.scope, this.fragment, this);
            if (outcome == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return outcome;
            }
        }
        // The wait has finished, whether it suspended or not.
        return Unit.INSTANCE;
    }
}
