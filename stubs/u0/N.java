// Stand-in for Media3's Timeline (androidx.media3:media3-common, obfuscated u0.N), which no registry
// serves: the windows of media a player holds, each with one period.
package u0;

public abstract class N {
    public static final N EMPTY = new N() {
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
    public final boolean p() {
        return windowCount() == 0;
    }

    /** Fills the period with the given uid and returns it. */
    public final L_2 g(Object uid, L_2 period) {
        for (int index = 0; index < windowCount(); index++) {
            if (periodUid(index).equals(uid)) {
                period.uid = uid;
                period.windowIndex = index;
                period.durationUs = durationUs(index);
                period.e = 0;
                return period;
            }
        }
        throw new IllegalArgumentException("No period with uid " + uid);
    }
}
