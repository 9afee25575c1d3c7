// Stand-in for Media3's DefaultShuffleOrder (androidx.media3:media3-exoplayer, obfuscated I0.H_2), which no registry
// serves: a random order of the playlist.
package I0;

import java.util.ArrayList;
import java.util.Random;

public final class H_2 {
    public final Random a;
    public final int[] b;

    public H_2(int[] shuffled, Random random) {
        this.b = shuffled;
        this.a = random;
    }

    /** This order with the indices 0 to count - 1 inserted at random places and the others moved up. */
    public H_2 a(int count) {
        ArrayList<Integer> order = new ArrayList<>();
        for (int index : b) {
            order.add(index + count);
        }
        for (int index = 0; index < count; index++) {
            order.add(a.nextInt(order.size() + 1), index);
        }
        int[] shuffled = new int[order.size()];
        for (int i = 0; i < shuffled.length; i++) {
            shuffled[i] = order.get(i);
        }
        return new H_2(shuffled, new Random(a.nextLong()));
    }

    /** The first index in this order, or -1 when it is empty. */
    public int first() {
        return b.length > 0 ? b[0] : -1;
    }
}
