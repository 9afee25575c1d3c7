// Stand-in for Media3's ExoPlayerImpl.ComponentListener (androidx.media3), which no registry serves, under the name the code
// gives it: the player it listens for.
package app.transport;

import androidx.media3.exoplayer.ExoPlayerImpl;

public final class PlayerHolder {
    public final ExoPlayerImpl player;

    public PlayerHolder(ExoPlayerImpl player) {
        this.player = player;
    }
}
