// Stand-in for Media3's AudioFocusManager (androidx.media3:media3-exoplayer, obfuscated B0.g_2), which no
// registry serves: the stand-in player plays no sound, so it never asks for audio
// focus; it only answers whether playback may go on.
package B0;

import androidx.media3.common.Player;

public final class g_2 {
    /** The player told of focus changes; cleared on release. */
    public Object c;
    public int focusState;

    public g_2(Object playerControl) {
        this.c = playerControl;
    }

    /** 1 plays when ready, 0 waits, -1 does not play. */
    public int c(int playbackState, boolean playWhenReady) {
        if (!playWhenReady || playbackState == Player.STATE_IDLE) {
            a();
            return playWhenReady ? 0 : -1;
        }
        return 1;
    }

    /** Gives up the audio focus if held. */
    public void a() {
        b(0);
    }

    public void b(int state) {
        focusState = state;
    }
}
