// Stand-in for kotlinx-serialization-json's JsonPrimitive serializer object (shrunk name): its descriptor, from the real library.
package serialization;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.json.JsonPrimitive;

public final class JsonValueSerializer implements codec.Serializer {
    public static final JsonValueSerializer INSTANCE = new JsonValueSerializer();
    public static final SerialDescriptor descriptor = JsonPrimitive.Companion.serializer().getDescriptor();
}
