// Stand-in for Media3's ExoPlayerImplInternal.PlaybackInfoUpdate (androidx.media3:media3-exoplayer, obfuscated B0.L_2), which no
// registry serves: a playback info sent back from the internal handler.
package B0;

public final class L_2 {
    /** The new playback info (h0_2). */
    public final Object f;
    /** Operations acknowledged. */
    public int b;
    public boolean e;
    /** Discontinuity reason. */
    public int c;

    public L_2(h0_2 playbackInfo) {
        this.f = playbackInfo;
    }
}
