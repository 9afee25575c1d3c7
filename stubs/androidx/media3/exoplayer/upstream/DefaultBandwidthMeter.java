// Stand-in for Media3's DefaultBandwidthMeter (androidx.media3:media3-exoplayer), which no registry
// serves: keeps its event listeners; the stand-in measures nothing.
package androidx.media3.exoplayer.upstream;

public final class DefaultBandwidthMeter implements BandwidthMeter {
    public final EventListener.EventDispatcher eventDispatcher = new EventListener.EventDispatcher();
}
