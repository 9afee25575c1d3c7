/*
 * Wraps a Kotlin one-argument function as a LiveData Observer and passes each changed value
 * straight to it.
 */
package app.gallery.media;

import androidx.lifecycle.Observer;

public final class ObserverAdapter implements Observer, kotlin.jvm.internal.FunctionAdapter {
    public final int kind;
    public final kotlin.jvm.functions.Function1 delegate;

    public ObserverAdapter(int kind, kotlin.jvm.functions.Function1 delegate) {
        this.kind = kind;
        this.delegate = delegate;
    }

    @Override
    public final boolean equals(Object other) {
        // Equality and hashCode depend only on the wrapped function, so kind is ignored and two
        // adapters around the same function are equal; any Observer that is also a FunctionAdapter
        // can match.
        if (other instanceof Observer && other instanceof kotlin.jvm.internal.FunctionAdapter) {
            return this.delegate.equals(((kotlin.jvm.internal.FunctionAdapter) other).getFunctionDelegate());
        } else {
            return false;
        }
    }

    @Override
    public final kotlin.Function getFunctionDelegate() {
        return this.delegate;
    }

    @Override
    public final void onChanged(Object value) {
        this.delegate.invoke(value);
    }

    @Override
    public final int hashCode() {
        return this.getFunctionDelegate().hashCode();
    }
}
