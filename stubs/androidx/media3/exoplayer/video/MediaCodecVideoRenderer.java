// Stand-in for Media3's MediaCodecVideoRenderer (androidx.media3:media3-exoplayer), which no registry
// serves: its output surface, event dispatcher and dropped-frame counts; the stand-in player renders
// no video.
package androidx.media3.exoplayer.video;

import android.view.Surface;

import androidx.media3.exoplayer.audio.AudioRendererEventListener;

public final class MediaCodecVideoRenderer {
    public Surface displaySurface;
    public final AudioRendererEventListener.EventDispatcher eventDispatcher;
    /** Whether the first frame was rendered to the surface. */
    public boolean haveReportedFirstFrameRenderedForCurrentSurface;
    public int droppedFrames;
    public int consecutiveDroppedFrames;

    public MediaCodecVideoRenderer(AudioRendererEventListener.EventDispatcher eventDispatcher) {
        this.eventDispatcher = eventDispatcher;
    }

    /** Counts dropped frames. */
    public void updateDroppedBufferCounters(int droppedInputBuffers, int droppedOutputBuffers) {
        int dropped = droppedInputBuffers + droppedOutputBuffers;
        droppedFrames += dropped;
        consecutiveDroppedFrames += dropped;
    }
}
