// Stand-in for Media3's PlaybackParameters (androidx.media3), which no registry serves, under the name the code
// gives it: the speed and pitch of playback.
package media;

public final class PlaybackSpeed {
    public final float speed;
    public final float pitch;

    public PlaybackSpeed(float speed, float pitch) {
        this.speed = speed;
        this.pitch = pitch;
    }
}
