// Stand-in for Media3's AudioAttributes (androidx.media3:media3-common), which no registry
// serves: how the player's audio is used.
package androidx.media3.common;

public final class AudioAttributes {
    public final int contentType;

    public AudioAttributes(int contentType) {
        this.contentType = contentType;
    }
}
