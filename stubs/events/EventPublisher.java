// Stand-in for Firebase components' Publisher (com.google.firebase:firebase-components), which no
// registry serves: publishes events to subscribers.
package events;

public interface EventPublisher {
    void publish(Object event);
}
