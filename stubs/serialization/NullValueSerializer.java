// Stand-in for kotlinx-serialization-json's JsonNull serializer object (shrunk name): its descriptor, from the real library.
package serialization;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.json.JsonNull;

public final class NullValueSerializer implements codec.Serializer {
    public static final NullValueSerializer INSTANCE = new NullValueSerializer();
    public static final SerialDescriptor descriptor = JsonNull.INSTANCE.serializer().getDescriptor();
}
