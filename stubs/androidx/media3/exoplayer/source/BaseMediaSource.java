// Stand-in for Media3's BaseMediaSource (androidx.media3:media3-exoplayer), which no registry
// serves: a source of media with its timeline.
package androidx.media3.exoplayer.source;

import androidx.media3.common.Timeline;

public abstract class BaseMediaSource {
    public abstract Timeline getTimeline();
}
