// Stand-in for Media3's MediaMetricsListener (androidx.media3), which no registry serves, under the name the code
// gives it: counts frames and keeps the pending error.
package analytics;

import app.transport.PlaybackFailure;

public class MetricsListener {
    public PlaybackFailure pendingError;
    public int droppedFrames;
    public int playedFrames;
}
