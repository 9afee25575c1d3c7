// Stand-in for Firebase components' Deferred (com.google.firebase:firebase-components), which no
// registry serves: a dependency that may come later; its DeferredHandler is told when a provider is there.
package com.google.firebase.inject;

public interface Deferred {
    interface DeferredHandler {
        void handle(Provider provider);
    }
}
