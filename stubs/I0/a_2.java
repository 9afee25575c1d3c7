// Stand-in for Media3's BaseMediaSource (androidx.media3:media3-exoplayer, obfuscated I0.a_2), which no registry
// serves: a source of media with its timeline.
package I0;

import androidx.media3.common.Timeline;

public abstract class a_2 {
    public abstract Timeline getTimeline();
}
