// Stand-in for Firebase components' Publisher (com.google.firebase:firebase-components), which no
// registry serves: publishes events to subscribers.
package com.google.firebase.events;

public interface Publisher {
    void publish(Object event);
}
