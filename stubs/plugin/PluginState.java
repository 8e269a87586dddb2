// Stand-in for a Flutter plugin's shared state and the lock that guards it.
package plugin;

import java.util.HashMap;
import java.util.Map;

public class PluginState {
    public static final Object LOCK = new Object();
    public final Map<String, Object> values = new HashMap<>();

    public static void applyUpdate(PluginState state, StateUpdate update) {
        state.values.putAll(update.values);
    }
}
