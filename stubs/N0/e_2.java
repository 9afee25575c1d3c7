// Stand-in for Media3's MediaCodecVideoRenderer (androidx.media3:media3-exoplayer, obfuscated N0.e_2), which no registry
// serves: its output surface, event dispatcher and dropped-frame
// counts; the stand-in player renders no video.
package N0;

import android.view.Surface;

public final class e_2 {
    public Surface h1;
    public final D0.m_2 W0;
    /** Whether the first frame was rendered to the surface. */
    public boolean k1;
    public int droppedFrames;
    public int consecutiveDroppedFrames;

    public e_2(D0.m_2 eventDispatcher) {
        this.W0 = eventDispatcher;
    }

    /** Counts dropped frames. */
    public void F0(int droppedInputBuffers, int droppedOutputBuffers) {
        int dropped = droppedInputBuffers + droppedOutputBuffers;
        droppedFrames += dropped;
        consecutiveDroppedFrames += dropped;
    }
}
