// Stand-in for Media3's PlaylistTimeline (androidx.media3:media3-exoplayer), which no
// registry serves: the timelines of the playlist one after another.
package androidx.media3.exoplayer;

import androidx.media3.common.Timeline;
import androidx.media3.exoplayer.source.ShuffleOrder;

import java.util.Collection;

public final class PlaylistTimeline extends Timeline {
    /** The timelines of the playlist entries. */
    public final Timeline[] timelines;
    private final Object[] uids;
    private final ShuffleOrder.DefaultShuffleOrder shuffleOrder;
    /** The number of windows. */
    public final int windowCount;

    public PlaylistTimeline(Collection holders, ShuffleOrder.DefaultShuffleOrder shuffleOrder) {
        this.timelines = new Timeline[holders.size()];
        this.uids = new Object[holders.size()];
        this.shuffleOrder = shuffleOrder;
        int index = 0;
        int windows = 0;
        for (Object holder : holders) {
            timelines[index] = ((ExoPlayerImpl.MediaSourceHolderSnapshot) holder).timeline;
            uids[index] = ((ExoPlayerImpl.MediaSourceHolderSnapshot) holder).uid;
            windows += timelines[index].windowCount();
            index++;
        }
        this.windowCount = windows;
    }

    @Override
    public int windowCount() {
        return windowCount;
    }

    @Override
    public Object periodUid(int windowIndex) {
        for (int child = 0; child < timelines.length; child++) {
            if (windowIndex < timelines[child].windowCount()) {
                return java.util.Arrays.asList(uids[child], timelines[child].periodUid(windowIndex));
            }
            windowIndex -= timelines[child].windowCount();
        }
        throw new IndexOutOfBoundsException();
    }

    @Override
    public long durationUs(int windowIndex) {
        for (Timeline child : timelines) {
            if (windowIndex < child.windowCount()) {
                return child.durationUs(windowIndex);
            }
            windowIndex -= child.windowCount();
        }
        throw new IndexOutOfBoundsException();
    }

    /** The first window, in shuffle order or not; -1 when empty. */
    public int getFirstWindowIndex(boolean shuffleModeEnabled) {
        if (isEmpty()) {
            return -1;
        }
        // With shuffle on, this stub returns the shuffle order's first index as a window index,
        // unlike Media3, which reads that index as a playlist entry and returns that entry's first
        // window.
        return shuffleModeEnabled ? shuffleOrder.getFirstIndex() : 0;
    }
}
