// Stand-in for Media3's MediaCodecAudioRenderer (androidx.media3:media3-exoplayer, obfuscated D0.G_2), which no registry
// serves: keeps its event dispatcher; the stand-in player renders no
// audio.
package D0;

public final class G_2 {
    public final m_2 V0;

    public G_2(m_2 eventDispatcher) {
        this.V0 = eventDispatcher;
    }
}
