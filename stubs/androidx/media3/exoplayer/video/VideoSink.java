// Stand-in for Media3's VideoSink (androidx.media3:media3-exoplayer), which no registry serves: only
// its Listener.
package androidx.media3.exoplayer.video;

public interface VideoSink {
    /** Told of the first frame and of dropped frames. */
    interface Listener {
        void onFirstFrameRendered();

        void onFrameDropped();
    }
}
