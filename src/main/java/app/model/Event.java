/*
 * Value type pairing a payload with a Priority. equals and hashCode use both fields, and toString
 * prints them alongside fixed null entries for code, productData and eventContext.
 */
package app.model;

import com.google.android.datatransport.Priority;

/**
 * An event with a payload and a priority.
 */
public final class Event {
    public final Object payload;
    public final Priority priority;

    public Event(Object payload, Priority priority) {
        this.payload = payload;
        this.priority = priority;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof Event) {
            final Event event = (Event) o;
            // Both fields are dereferenced, so payload and priority must be non-null or equals
            // throws NullPointerException; hashCode has the same requirement.
            return this.payload.equals(event.payload) && this.priority.equals(event.priority);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Mixes the payload hash, then the priority hash, by multiplying and XOR-ing. Int overflow
        // wraps silently, so equal field pairs always give equal results.
        return (((1000003 * 1000003 ^ payload.hashCode()) * 1000003)
                ^ priority.hashCode())
                * -721379959;
    }

    @Override
    public final String toString() {
        return "Event{code=null"
                + ", payload="
                + payload
                + ", priority="
                + priority
                + ", productData=null"
                + ", eventContext=null"
                + "}";
    }
}
