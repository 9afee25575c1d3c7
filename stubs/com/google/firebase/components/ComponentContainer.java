// Stand-in for Firebase components' ComponentContainer (com.google.firebase:firebase-components), which no
// registry serves: hands out a component's dependencies.
package com.google.firebase.components;

import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

import java.util.Set;

public interface ComponentContainer {
    Object get(Class type);

    Object getOne(Qualified key);

    Provider getProvider(Qualified key);

    Provider getClassProvider(Class type);

    Set resolveSet(Qualified key);

    Deferred resolveDeferred(Qualified key);
}
