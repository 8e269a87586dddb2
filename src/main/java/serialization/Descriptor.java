/*
 * Joins the decoder roles and exposes the current node and root format.
 */
package serialization;

import encoding.StructureDecoder;
import encoding.ValueDecoder;

public interface Descriptor extends ValueDecoder, StructureDecoder {
    JsonNode getDescriptor();

    JsonFormat getRoot();
}
