// Stand-in for Media3's PlaybackException (androidx.media3:media3-common, obfuscated u0.E_2), which no registry
// serves: an error that stops playback.
package u0;

public class E_2 extends Exception {
    public E_2(String message, Throwable cause) {
        super(message, cause);
    }
}
