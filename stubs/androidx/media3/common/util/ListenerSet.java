// Stand-in for Media3's ListenerSet (androidx.media3:media3-common), which no registry serves: only
// its Event, an event sent to each listener of a set.
package androidx.media3.common.util;

public final class ListenerSet {
    private ListenerSet() {
    }

    /** An event sent to each listener of a set. */
    public interface Event {
        void invoke(Object listener);
    }
}
