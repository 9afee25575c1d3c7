// Stand-in for Media3's AudioFocusManager (androidx.media3:media3-exoplayer), which no registry
// serves: the stand-in player plays no sound, so it never asks for audio focus; it only answers
// whether playback may go on.
package androidx.media3.exoplayer;

import androidx.media3.common.Player;

public final class AudioFocusManager {
    /** The player told of focus changes; cleared on release. */
    public Object playerControl;
    public int focusState;

    public AudioFocusManager(Object playerControl) {
        this.playerControl = playerControl;
    }

    /** 1 plays when ready, 0 waits, -1 does not play. */
    public int updateAudioFocus(int playbackState, boolean playWhenReady) {
        if (!playWhenReady || playbackState == Player.STATE_IDLE) {
            abandonAudioFocusIfHeld();
            return playWhenReady ? 0 : -1;
        }
        return 1;
    }

    /** Gives up the audio focus if held. */
    public void abandonAudioFocusIfHeld() {
        setAudioFocusState(0);
    }

    public void setAudioFocusState(int state) {
        focusState = state;
    }
}
