/*
 * Subclass that passes its settings and config unchanged to the JsonFormat constructor.
 */
package serialization;

import app.coroutine.ModuleConfig;

public final class ObjectDescriptor extends JsonFormat {
    public ObjectDescriptor(JsonSettings settings, ModuleConfig config) {
        super(settings, config);
    }
}
