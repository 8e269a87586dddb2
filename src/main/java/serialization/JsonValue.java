/*
 * Base for JSON values whose toString returns the render text, with a shared serializer companion.
 */
package serialization;

public abstract class JsonValue extends JsonNode {
    public static final ValueCompanion Companion = new ValueCompanion();

    public abstract String render();

    public abstract boolean isPrimitive();

    @Override
    public String toString() {
        return render();
    }
}
