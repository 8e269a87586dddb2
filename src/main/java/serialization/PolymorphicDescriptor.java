/*
 * Subclass that passes its settings and config unchanged to the JsonFormat constructor, adding
 * nothing.
 */
package serialization;

import app.coroutine.ModuleConfig;

public final class PolymorphicDescriptor extends JsonFormat {
    public PolymorphicDescriptor(JsonSettings settings, ModuleConfig config) {
        super(settings, config);
    }
}
