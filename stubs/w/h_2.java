// Stand-in for Firebase's resolvable future (com.google.firebase:firebase-common), which no
// registry serves: hands on to AndroidX's AbstractResolvableFuture.
package w;

import androidx.concurrent.futures.AbstractResolvableFuture;

public abstract class h_2 extends AbstractResolvableFuture<Object> {
    /** Completes the future with a value. */
    public boolean j(Object value) {
        return set(value);
    }

    /** Completes the future with an error. */
    public boolean k(Throwable error) {
        return setException(error);
    }
}
