// Stand-in for kotlinx-serialization-json's JsonArray serializer (shrunk name): its descriptor.
package serialization;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.json.JsonArray;

public final class ArraySerializer {
    public static final SerialDescriptor descriptor = JsonArray.Companion.serializer().getDescriptor();
}
