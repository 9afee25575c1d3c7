// Stand-in for Firebase components' Component (com.google.firebase:firebase-components), which no
// registry serves: what a component depends on and which events it publishes.
package components;

import java.util.Set;

public final class ComponentSpec {
    public final Set<DependencySpec> dependencies;
    public final Set<Class<?>> publishedEvents;

    public ComponentSpec(Set<DependencySpec> dependencies, Set<Class<?>> publishedEvents) {
        this.dependencies = dependencies;
        this.publishedEvents = publishedEvents;
    }
}
