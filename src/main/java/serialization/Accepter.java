/*
 * Joins the value and structure encoder roles and adds acceptance of one JsonNode.
 */
package serialization;

import encoding.StructureEncoder;
import encoding.ValueEncoder;

public interface Accepter extends ValueEncoder, StructureEncoder {
    void accept(JsonNode payload);
}
