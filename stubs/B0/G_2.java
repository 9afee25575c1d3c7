// Stand-in for Media3's MediaSourceList.MediaSourceHolderSnapshot (androidx.media3:media3-exoplayer, obfuscated B0.G_2), which no
// registry serves: a playlist entry and its timeline.
package B0;

import androidx.media3.common.Timeline;

public final class G_2 {
    public final Object a;
    public Timeline b;

    public G_2(Object uid, I0.a_2 source) {
        this.a = uid;
        this.b = source.getTimeline();
    }
}
