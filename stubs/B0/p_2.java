// Stand-in for Media3's ExoPlaybackException (androidx.media3:media3-exoplayer, obfuscated B0.p_2), which no
// registry serves: an error of the player.
package B0;

public final class p_2 extends u0.E_2 {
    public p_2(String message, Throwable cause) {
        super(message, cause);
    }
}
