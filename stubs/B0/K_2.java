// Stand-in for Media3's ExoPlayerImplInternal.MediaSourceListUpdateMessage (androidx.media3:media3-exoplayer, obfuscated B0.K_2), which no
// registry serves: the playlist handed to the player's
// internal handler.
package B0;

import java.util.List;

public final class K_2 {
    public final List a;
    public final I0.H_2 shuffleOrder;
    public final int windowIndex;
    public final long positionUs;

    public K_2(List holders, I0.H_2 shuffleOrder, int windowIndex, long positionUs) {
        this.a = holders;
        this.shuffleOrder = shuffleOrder;
        this.windowIndex = windowIndex;
        this.positionUs = positionUs;
    }
}
