// Stand-in for Media3's ExoPlaybackException (androidx.media3:media3-exoplayer), which no
// registry serves: an error of the player.
package androidx.media3.exoplayer;

import androidx.media3.common.PlaybackException;

public final class ExoPlaybackException extends PlaybackException {
    public ExoPlaybackException(String message, Throwable cause) {
        super(message, cause);
    }
}
