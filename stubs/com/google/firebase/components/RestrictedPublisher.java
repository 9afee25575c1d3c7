// Stand-in for Firebase components' RestrictedPublisher (com.google.firebase:firebase-components), which no
// registry serves: the publisher a component gets; it hands on to the container's publisher only
// the events (by class) that the component declared.
package com.google.firebase.components;

import com.google.firebase.events.Publisher;

import java.util.Set;

public final class RestrictedPublisher implements Publisher {
    private final Set<Class<?>> allowedEvents;
    private final Publisher delegate;

    public RestrictedPublisher(Set<Class<?>> allowedEvents, Publisher delegate) {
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
