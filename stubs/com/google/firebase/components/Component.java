// Stand-in for Firebase components' Component (com.google.firebase:firebase-components), which no
// registry serves: what a component depends on and which events it publishes.
package com.google.firebase.components;

import java.util.Set;

public final class Component {
    public final Set<Dependency> dependencies;
    public final Set<Class<?>> publishedEvents;

    public Component(Set<Dependency> dependencies, Set<Class<?>> publishedEvents) {
        this.dependencies = dependencies;
        this.publishedEvents = publishedEvents;
    }
}
