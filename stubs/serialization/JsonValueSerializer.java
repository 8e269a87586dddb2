// Stand-in for kotlinx-serialization-json's JsonPrimitive serializer (shrunk name): its descriptor.
package serialization;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.json.JsonPrimitive;

public final class JsonValueSerializer {
    public static final SerialDescriptor descriptor = JsonPrimitive.Companion.serializer().getDescriptor();
}
