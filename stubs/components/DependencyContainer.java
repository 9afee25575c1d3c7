// Stand-in for Firebase components' ComponentContainer (com.google.firebase:firebase-components), which no
// registry serves: hands out a component's dependencies.
package components;

import java.util.Set;

import inject.DependencyProvider;

public interface DependencyContainer {
    Object get(Class type);

    Object getOne(DependencyKey key);

    DependencyProvider getProvider(DependencyKey key);

    DependencyProvider getClassProvider(Class type);

    Set resolveSet(DependencyKey key);

    DeferredDependency resolveDeferred(DependencyKey key);
}
