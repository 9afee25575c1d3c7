/*
 * Wraps a no-argument callback as a two-argument suspend lambda so it can be launched as a
 * coroutine body. invoke builds a fresh copy bound to the given completion through create and runs
 * invokeSuspend on it at once, which calls the callback if it is non-null and returns Unit.
 */
package app.slideshow;

import kotlin.ResultKt;

// Coroutine body that runs the given callback once.
public final class CallbackContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final kotlin.jvm.functions.Function0 callback;
    
    public CallbackContinuation(kotlin.jvm.functions.Function0 callback, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.callback = callback;
    }
    
    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        return new CallbackContinuation(this.callback, completion);
    }
    
    @Override
    public final Object invoke(Object scope, Object completion) {
        kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) scope;
        // A new instance per call ties the completion to that copy; the scope argument is only
        // cast and never stored.
        CallbackContinuation continuation = (CallbackContinuation) create(coroutineScope, (kotlin.coroutines.Continuation) completion);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        continuation.invokeSuspend(unit);
        return unit;
    }
    
    @Override
    public final Object invokeSuspend(Object result) {
        // A failed result is rethrown here, before the callback can run.
        ResultKt.throwOnFailure(result);
        kotlin.jvm.functions.Function0 callback = this.callback;
        if (callback != null) {
            callback.invoke();
        }
        return kotlin.Unit.INSTANCE;
    }
}
