/*
 * Returns the shared property serializer singleton on each call.
 */
package serialization;

import codec.Serializer;

public final class PropertyCompanion {
    public final Serializer serializer() {
        return PropertySerializer.INSTANCE;
    }
}
