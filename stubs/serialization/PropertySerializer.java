// Stand-in for kotlinx-serialization-json's JsonObject serializer object under a shrunk name.
package serialization;

public final class PropertySerializer implements codec.Serializer {
    public static final PropertySerializer INSTANCE = new PropertySerializer();
    /** The serial name of the element type it handles. */
    public static final String descriptor = "kotlinx.serialization.json.JsonObject";
}
