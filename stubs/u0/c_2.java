// Stand-in for Media3's AudioAttributes (androidx.media3:media3-common, obfuscated u0.c_2), which no registry
// serves: how the player's audio is used.
package u0;

public final class c_2 {
    public final int contentType;

    public c_2(int contentType) {
        this.contentType = contentType;
    }
}
