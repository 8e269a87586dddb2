/*
 * Returns the shared array serializer singleton on each call.
 */
package serialization;

import codec.Serializer;

public final class ArrayCompanion {
    public final Serializer serializer() {
        return ArraySerializer.INSTANCE;
    }
}
