// Stand-in for CameraX's OptionsBundle.
package e0;

import java.util.HashMap;
import java.util.Map;

public class p1_2 implements r0_2 {
    protected final Map<Object, Object> options = new HashMap<>();

    public static p1_2 i(p1_2 config) {
        p1_2 copy = new p1_2();
        copy.options.putAll(config.options);
        return copy;
    }

    @Override
    public Object d(Object option, Object defaultValue) {
        return options.containsKey(option) ? options.get(option) : defaultValue;
    }
}
