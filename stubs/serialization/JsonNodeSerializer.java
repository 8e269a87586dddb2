// Stand-in for kotlinx-serialization-json's JsonElement serializer object under a shrunk name.
package serialization;

public final class JsonNodeSerializer implements codec.Serializer {
    public static final JsonNodeSerializer INSTANCE = new JsonNodeSerializer();
}
