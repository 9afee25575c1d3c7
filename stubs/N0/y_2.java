// Stand-in for Media3's VideoSink.Listener (androidx.media3:media3-exoplayer, obfuscated N0.y_2), which no registry
// serves: told of the first frame and of dropped frames.
package N0;

public interface y_2 {
    void i();

    void m();
}
