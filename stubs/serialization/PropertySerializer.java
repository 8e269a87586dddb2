// Stand-in for kotlinx-serialization-json's JsonObject serializer object (shrunk name): its descriptor, from the real library.
package serialization;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.json.JsonObject;

public final class PropertySerializer implements codec.Serializer {
    public static final PropertySerializer INSTANCE = new PropertySerializer();
    public static final SerialDescriptor descriptor = JsonObject.Companion.serializer().getDescriptor();
}
