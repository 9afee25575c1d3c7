// Stand-in for Media3's PlaylistTimeline (androidx.media3:media3-exoplayer, obfuscated B0.m0_2), which no
// registry serves: the timelines of the playlist one after another.
package B0;

import java.util.Collection;

public final class m0_2 extends u0.N {
    /** The timelines of the playlist entries. */
    public final u0.N[] h;
    private final Object[] uids;
    private final I0.H_2 shuffleOrder;
    /** The number of windows. */
    public final int d;

    public m0_2(Collection holders, I0.H_2 shuffleOrder) {
        this.h = new u0.N[holders.size()];
        this.uids = new Object[holders.size()];
        this.shuffleOrder = shuffleOrder;
        int index = 0;
        int windows = 0;
        for (Object holder : holders) {
            h[index] = ((G_2) holder).b;
            uids[index] = ((G_2) holder).a;
            windows += h[index].windowCount();
            index++;
        }
        this.d = windows;
    }

    @Override
    public int windowCount() {
        return d;
    }

    @Override
    public Object periodUid(int windowIndex) {
        for (int child = 0; child < h.length; child++) {
            if (windowIndex < h[child].windowCount()) {
                return java.util.Arrays.asList(uids[child], h[child].periodUid(windowIndex));
            }
            windowIndex -= h[child].windowCount();
        }
        throw new IndexOutOfBoundsException();
    }

    @Override
    public long durationUs(int windowIndex) {
        for (u0.N child : h) {
            if (windowIndex < child.windowCount()) {
                return child.durationUs(windowIndex);
            }
            windowIndex -= child.windowCount();
        }
        throw new IndexOutOfBoundsException();
    }

    /** The first window, in shuffle order or not; -1 when empty. */
    public int a(boolean shuffleModeEnabled) {
        if (p()) {
            return -1;
        }
        return shuffleModeEnabled ? shuffleOrder.first() : 0;
    }
}
