// Stand-in for Firebase components' RestrictedPublisher (com.google.firebase:firebase-components), which no
// registry serves: the publisher a component gets; it may publish only the
// events it declared, and the stand-in declares none.
package components;

import events.EventPublisher;

public final class RestrictedEventPublisher implements EventPublisher {
    @Override
    public void publish(Object event) {
        throw new IllegalArgumentException("Attempting to publish an undeclared event " + event + ".");
    }
}
