/*
 * Wraps a ScopedSource so its value is created once and reused by every later get call. of hands
 * back an existing ScopedProvider unchanged and otherwise builds one holding the UNINITIALIZED
 * sentinel. get reads the volatile instance and only on first use locks, checks again, calls the
 * delegate, stores the result and clears the delegate reference.
 */
package app.scope;

import app.inject.Provider;

public final class ScopedProvider
implements Provider {
    /**
     * Distinct from every real value, so a null result from the delegate is cached like any other.
     */
    public static final Object UNINITIALIZED = new Object();
    public volatile ScopedSource delegate;
    public volatile Object instance;

    public static Provider of(ScopedSource scopedSource) {
        if ((Object) scopedSource instanceof ScopedProvider) {
            return scopedSource;
        }
        ScopedProvider scopedProvider = new ScopedProvider();
        scopedProvider.instance = UNINITIALIZED;
        scopedProvider.delegate = scopedSource;
        return scopedProvider;
    }

    // Double-checked lazy initialization: the delegate is queried once, then dropped.
    @Override
    public final Object get() {
        Object result = this.instance;
        if (result == UNINITIALIZED) {
            synchronized (this) {
                result = this.instance;
                if (result == UNINITIALIZED) {
                    result = this.delegate.get();
                    // Read again because delegate.get can call back into this get on the same
                    // thread, where the lock is reentrant, and store a value first; the same value
                    // is accepted, a different one throws.
                    Object object = this.instance;
                    if (object != UNINITIALIZED && object != result) {
                        throw new IllegalStateException("Scoped provider was invoked recursively returning different results: " + object + " & " + result + ". This is likely due to a circular dependency.");
                    }
                    this.instance = result;
                    // Dropped after the first value so the source can be collected; any later get
                    // returns the cached instance without touching it.
                    this.delegate = null;
                }
            }
        }
        return result;
    }
}
