// Stand-in for Firebase components' OptionalProvider (com.google.firebase:firebase-components), which no registry serves: a provider given once, with a handler waiting for it
// until then.
package com.google.firebase.components;

import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

public final class OptionalProvider {
    /** The provider of nothing, until one is given. */
    public static final Provider EMPTY_PROVIDER = () -> null;

    public Deferred.DeferredHandler handler;
    public volatile Provider delegate = EMPTY_PROVIDER;

    public OptionalProvider(Deferred.DeferredHandler handler) {
        this.handler = handler;
    }
}
