/*
 * Single shared JSON null value that renders as "null", reports itself non-primitive and supplies
 * its own serializer singleton.
 */
package serialization;

import codec.Serializer;

public final class NullValue extends JsonValue {
    public static final NullValue INSTANCE = new NullValue();

    @Override
    public final boolean isPrimitive() {
        return false;
    }

    @Override
    public final String render() {
        return "null";
    }

    public final Serializer serializer() {
        return NullValueSerializer.INSTANCE;
    }
}
