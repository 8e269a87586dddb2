// Stand-in for kotlinx-serialization-json's JsonNull serializer (shrunk name): its descriptor.
package serialization;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.json.JsonNull;

public final class NullValueSerializer {
    public static final SerialDescriptor descriptor = JsonNull.INSTANCE.serializer().getDescriptor();
}
