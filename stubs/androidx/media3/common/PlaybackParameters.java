// Stand-in for Media3's PlaybackParameters (androidx.media3:media3-common), which no registry
// serves: the speed and pitch of playback.
package androidx.media3.common;

public final class PlaybackParameters {
    public final float speed;
    public final float pitch;

    public PlaybackParameters(float speed, float pitch) {
        this.speed = speed;
        this.pitch = pitch;
    }
}
