/*
 * Returns the shared JsonNode serializer singleton on each call.
 */
package serialization;

import codec.Serializer;

public final class NodeCompanion {
    public final Serializer serializer() {
        return JsonNodeSerializer.INSTANCE;
    }
}
