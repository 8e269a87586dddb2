// Stand-in for kotlinx-serialization-json's JsonPrimitive serializer object under a shrunk name.
package serialization;

public final class JsonValueSerializer implements codec.Serializer {
    public static final JsonValueSerializer INSTANCE = new JsonValueSerializer();
    /** The serial name of the element type it handles. */
    public static final String descriptor = "kotlinx.serialization.json.JsonPrimitive";
}
