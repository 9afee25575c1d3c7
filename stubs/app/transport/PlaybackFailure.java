// Stand-in for Media3's MediaMetricsListener's pending error (androidx.media3), which no registry serves, under the name the code
// gives it: an error waiting to be reported.
package app.transport;

public final class PlaybackFailure {
    public final Exception error;

    public PlaybackFailure(Exception error) {
        this.error = error;
    }
}
