// Stand-in for Media3's ShuffleOrder (androidx.media3:media3-exoplayer), which no registry serves:
// only its DefaultShuffleOrder.
package androidx.media3.exoplayer.source;

import java.util.ArrayList;
import java.util.Random;

public interface ShuffleOrder {
    /** A random order of the playlist. */
    final class DefaultShuffleOrder {
        public final Random random;
        public final int[] shuffled;

        public DefaultShuffleOrder(int[] shuffled, Random random) {
            this.shuffled = shuffled;
            this.random = random;
        }

        /** This order with the indices 0 to count - 1 inserted at random places and the others moved up. */
        public DefaultShuffleOrder cloneAndInsert(int count) {
            ArrayList<Integer> order = new ArrayList<>();
            for (int index : shuffled) {
                order.add(index + count);
            }
            for (int index = 0; index < count; index++) {
                order.add(random.nextInt(order.size() + 1), index);
            }
            int[] shuffled = new int[order.size()];
            for (int i = 0; i < shuffled.length; i++) {
                shuffled[i] = order.get(i);
            }
            return new DefaultShuffleOrder(shuffled, new Random(random.nextLong()));
        }

        /** The first index in this order, or -1 when it is empty. */
        public int getFirstIndex() {
            return shuffled.length > 0 ? shuffled[0] : -1;
        }
    }
}
