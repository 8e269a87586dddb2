// Stand-in for a merged androidx lambda (kind 12 cancels a future).
package androidx.lifecycle;

public class i0_2 implements Runnable {
    private final Object target;
    private final int kind;

    public i0_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 12) ((h4.k_2) target).cancel(false);
    }
}
