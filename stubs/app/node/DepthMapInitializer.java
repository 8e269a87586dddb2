// Stand-in for the depth map initializer of Compose's DepthSortedSet.
package app.node;

import java.util.HashMap;
import kotlin.jvm.functions.Function0;

public final class DepthMapInitializer implements Function0<HashMap<Object, Integer>> {
    public static final DepthMapInitializer INSTANCE = new DepthMapInitializer();

    @Override
    public HashMap<Object, Integer> invoke() {
        return new HashMap<>();
    }
}
