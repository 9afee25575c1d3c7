// Stand-in for Media3's BasePlayer (androidx.media3:media3-common, obfuscated V0.d_2), which no registry
// serves: which commands a player takes.
package V0;

public interface d_2 {
    /** Whether the player takes the command (Player.COMMAND_*). */
    boolean i(int command);
}
