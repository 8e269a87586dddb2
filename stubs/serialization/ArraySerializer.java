// Stand-in for kotlinx-serialization-json's JsonArray serializer object (shrunk name): its descriptor, from the real library.
package serialization;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.json.JsonArray;

public final class ArraySerializer implements codec.Serializer {
    public static final ArraySerializer INSTANCE = new ArraySerializer();
    public static final SerialDescriptor descriptor = JsonArray.Companion.serializer().getDescriptor();
}
