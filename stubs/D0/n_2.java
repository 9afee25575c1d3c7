// Stand-in for Media3's AudioSink.AudioTrackConfig (androidx.media3:media3-exoplayer, obfuscated D0.n_2), which no registry
// serves: the stand-in player opens no audio track.
package D0;

public final class n_2 {
}
