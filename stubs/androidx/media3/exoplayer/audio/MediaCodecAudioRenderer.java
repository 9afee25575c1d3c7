// Stand-in for Media3's MediaCodecAudioRenderer (androidx.media3:media3-exoplayer), which no registry
// serves: keeps its event dispatcher; the stand-in player renders no audio.
package androidx.media3.exoplayer.audio;

public final class MediaCodecAudioRenderer {
    public final AudioRendererEventListener.EventDispatcher eventDispatcher;

    public MediaCodecAudioRenderer(AudioRendererEventListener.EventDispatcher eventDispatcher) {
        this.eventDispatcher = eventDispatcher;
    }
}
