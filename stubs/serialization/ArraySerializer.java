// Stand-in for kotlinx-serialization-json's JsonArray serializer object under a shrunk name.
package serialization;

public final class ArraySerializer implements codec.Serializer {
    public static final ArraySerializer INSTANCE = new ArraySerializer();
    /** The serial name of the element type it handles. */
    public static final String descriptor = "kotlinx.serialization.json.JsonArray";
}
