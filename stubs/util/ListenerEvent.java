// Stand-in for Media3's ListenerSet.Event (androidx.media3), which no registry serves, under the name the code
// gives it: an event sent to one listener.
package util;

public interface ListenerEvent {
    void invoke(Object listener);
}
