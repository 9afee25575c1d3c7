package app.slideshow;

import app.encoding.u0_2;

// Coroutine body that runs the given callback once.
public final class CallbackContinuation extends f6.h_2 implements l6.p_2 {
    public final l6.a_2 $callback;
    
    public CallbackContinuation(l6.a_2 callback, d6.d_2 completion) {
        super(2, completion);
        this.$callback = callback;
    }
    
    @Override
    public final d6.d_2 f(d6.d_2 completion, Object value) {
        // Each launch gets a fresh instance; the callback object is shared between them.
        return new CallbackContinuation(this.$callback, completion);
    }
    
    @Override
    public final Object h(Object scope, Object completion) {
        // Runs the body immediately with Unit instead of suspending.
        w6.v_2 coroutineScope = (w6.v_2) scope;
        CallbackContinuation continuation = (CallbackContinuation) f((d6.d_2) completion, coroutineScope);
        Z5.k_2 unit = Z5.k_2.a;
        continuation.n(unit);
        return unit;
    }
    
    @Override
    public final Object n(Object result) {
        u0_2.z(result);
        // A null callback is allowed and skipped; the result is Unit either way.
        l6.a_2 callback = this.$callback;
        if (callback != null) {
            callback.b();
        }
        return Z5.k_2.a;
    }
}
