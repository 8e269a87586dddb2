// Stand-in for the state update a Flutter plugin applies: the values it sets.
package plugin;

import java.util.Map;

public class StateUpdate {
    public final Map<String, Object> values;

    public StateUpdate(Map<String, Object> values) {
        this.values = values;
    }
}
