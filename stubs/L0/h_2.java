// Stand-in for Media3's DefaultBandwidthMeter (androidx.media3:media3-exoplayer, obfuscated L0.h_2), which no registry
// serves: keeps its event listeners; the stand-in measures nothing.
package L0;

import java.util.concurrent.CopyOnWriteArrayList;

public final class h_2 implements d_2 {
    public final EventDispatcher b = new EventDispatcher();

    public static final class EventDispatcher {
        public final CopyOnWriteArrayList<c_2> t = new CopyOnWriteArrayList<>();
    }
}
