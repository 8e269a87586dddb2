// Stand-in for media3's DefaultShuffleOrder (kept in playlist order).
package q6;

import java.util.Random;

public final class a1_2 {
    public final Random a;
    public final int[] b;

    public a1_2(int[] shuffled, Random random) {
        b = shuffled;
        a = random;
    }

    /**
     * Puts new indices first; media3 places them at random.
     */
    public a1_2 a(int count) {
        int[] order = new int[b.length + count];
        for (int i = 0; i < order.length; i++) order[i] = i < count ? i : b[i - count] + count;
        return new a1_2(order, new Random(a.nextLong()));
    }
}
