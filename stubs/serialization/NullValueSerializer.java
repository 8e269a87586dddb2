// Stand-in for kotlinx-serialization-json's JsonNull serializer object under a shrunk name.
package serialization;

public final class NullValueSerializer implements codec.Serializer {
    public static final NullValueSerializer INSTANCE = new NullValueSerializer();
    /** The serial name of the element type it handles. */
    public static final String descriptor = "kotlinx.serialization.json.JsonNull";
}
