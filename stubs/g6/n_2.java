// Stand-in for media3's "released" supplier of ExoPlayerImplInternal.
package g6;

import java.util.function.Supplier;

public final class n_2 implements Supplier<Boolean> {
    private final h0_2 internal;

    public n_2(h0_2 internal, int kind) {
        this.internal = internal;
    }

    @Override
    public Boolean get() {
        return internal.F0;
    }
}
