// Stand-in for Media3's BaseMediaSource (androidx.media3:media3-exoplayer, obfuscated I0.a_2), which no registry
// serves: a source of media with its timeline.
package I0;

public abstract class a_2 {
    public abstract u0.N getTimeline();
}
