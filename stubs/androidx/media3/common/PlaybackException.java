// Stand-in for Media3's PlaybackException (androidx.media3:media3-common), which no registry
// serves: an error that stops playback.
package androidx.media3.common;

public class PlaybackException extends Exception {
    public PlaybackException(String message, Throwable cause) {
        super(message, cause);
    }
}
