// Stand-in for Firebase components' RestrictedPublisher (com.google.firebase:firebase-components), which no
// registry serves: the publisher a component gets; it hands on to the container's publisher only
// the events (by class) that the component declared.
package components;

import java.util.Set;

import events.EventPublisher;

public final class RestrictedEventPublisher implements EventPublisher {
    private final Set<Class<?>> allowedEvents;
    private final EventPublisher delegate;

    public RestrictedEventPublisher(Set<Class<?>> allowedEvents, EventPublisher delegate) {
        this.allowedEvents = allowedEvents;
        this.delegate = delegate;
    }

    @Override
    public void publish(Object event) {
        if (!allowedEvents.contains(event.getClass())) {
            throw new IllegalArgumentException("Attempting to publish an undeclared event " + event + ".");
        }
        delegate.publish(event);
    }
}
