// Stand-in for Media3's MediaMetricsListener (androidx.media3:media3-exoplayer), which no registry
// serves: keeps the video format waiting to be reported and the pending error, and counts frames.
package androidx.media3.exoplayer.analytics;

import androidx.media3.common.PlaybackException;

import app.holder.TripleHolder;

public final class MediaMetricsListener {
    /** The video format waiting to be reported (format, selection reason, session id). */
    public TripleHolder pendingVideoFormat;
    public PlaybackException pendingPlayerError;
    public int droppedFrames;
    public int playedFrames;
}
