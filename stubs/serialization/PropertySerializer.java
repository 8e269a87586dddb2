// Stand-in for kotlinx-serialization-json's JsonObject serializer (shrunk name): its descriptor.
package serialization;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.json.JsonObject;

public final class PropertySerializer {
    public static final SerialDescriptor descriptor = JsonObject.Companion.serializer().getDescriptor();
}
