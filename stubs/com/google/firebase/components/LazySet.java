// Stand-in for Firebase components' LazySet (com.google.firebase:firebase-components), which no registry serves: providers queued until the set is made, then resolved.
package com.google.firebase.components;

import com.google.firebase.inject.Provider;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class LazySet {
    public final Set<Provider> providers = ConcurrentHashMap.newKeySet();
    public volatile Set<Object> actualSet;
}
