// Stand-in for Media3's Timeline (androidx.media3:media3-common), which no registry
// serves: the windows of media a player holds, each with one period.
package androidx.media3.common;

public abstract class Timeline {
    public static final Timeline EMPTY = new Timeline() {
        @Override
        public int windowCount() {
            return 0;
        }

        @Override
        public Object periodUid(int windowIndex) {
            throw new IndexOutOfBoundsException();
        }

        @Override
        public long durationUs(int windowIndex) {
            throw new IndexOutOfBoundsException();
        }
    };

    public abstract int windowCount();

    public abstract Object periodUid(int windowIndex);

    /** The window's duration in microseconds, or C.TIME_UNSET while it is unknown. */
    public abstract long durationUs(int windowIndex);

    /** Whether the timeline is empty. */
    public final boolean isEmpty() {
        return windowCount() == 0;
    }

    /** Fills the period with the given uid and returns it. */
    public final Period getPeriodByUid(Object uid, Period period) {
        for (int index = 0; index < windowCount(); index++) {
            if (periodUid(index).equals(uid)) {
                period.uid = uid;
                period.windowIndex = index;
                period.durationUs = durationUs(index);
                period.positionInWindowUs = 0;
                return period;
            }
        }
        throw new IllegalArgumentException("No period with uid " + uid);
    }

    /** A period of a timeline, one per window here. */
    public static final class Period {
        public Object uid;
        public int windowIndex;
        public long durationUs;
        /** The period's start within its window, in microseconds. */
        public long positionInWindowUs;
    }
}
