// Stand-in for Media3's ListenerSet.Event (androidx.media3:media3-common, obfuscated x0.g_2), which no registry
// serves: an event sent to each listener of a set.
package x0;

public interface g_2 {
    void c(Object listener);
}
