/*
 * Returns the shared JsonValue serializer singleton on each call.
 */
package serialization;

import codec.Serializer;

public final class ValueCompanion {
    public final Serializer serializer() {
        return JsonValueSerializer.INSTANCE;
    }
}
