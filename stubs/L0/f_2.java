// Stand-in for Media3's NetworkTypeObserver.Listener (androidx.media3:media3-exoplayer, obfuscated L0.f_2), which no registry
// serves: told the network type.
package L0;

public interface f_2 {
    void a(int networkType);
}
