// Stand-in for Media3's ExoPlayerImpl.ComponentListener (androidx.media3), which no registry serves, under the name the code
// gives it: the player it listens for.
package app.transport;

public final class PlayerHolder {
    public final B0.H_2 player;

    public PlayerHolder(B0.H_2 player) {
        this.player = player;
    }
}
