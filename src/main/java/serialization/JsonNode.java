/*
 * Base JSON node type with a shared companion that supplies its serializer.
 */
package serialization;

public abstract class JsonNode {
    public static final NodeCompanion Companion = new NodeCompanion();
}
