// Stand-in for Guava's RegularImmutableList.
package cd;

import java.util.AbstractList;

public final class y0_2 extends AbstractList<Object> {
    public static final y0_2 g0 = new y0_2();
    public final int f0;
    private final Object[] items;

    public y0_2(Object... items) {
        this.items = items;
        f0 = items.length;
    }

    @Override
    public Object get(int index) {
        return items[index];
    }

    @Override
    public int size() {
        return f0;
    }
}
