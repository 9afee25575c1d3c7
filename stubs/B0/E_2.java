// Stand-in for Media3's ExoPlayerImpl.ComponentListener (androidx.media3:media3-exoplayer, obfuscated B0.E_2), which no
// registry serves: the player's listener for its renderers' events.
package B0;

import androidx.media3.exoplayer.ExoPlayerImpl;

public final class E_2 {
    public final ExoPlayerImpl s;

    public E_2(ExoPlayerImpl player) {
        this.s = player;
    }
}
