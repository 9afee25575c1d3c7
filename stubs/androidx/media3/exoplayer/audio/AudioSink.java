// Stand-in for Media3's AudioSink (androidx.media3:media3-exoplayer), which no registry serves: only
// its AudioTrackConfig.
package androidx.media3.exoplayer.audio;

public interface AudioSink {
    /** An audio track's configuration; the stand-in player opens no audio track. */
    final class AudioTrackConfig {
    }
}
