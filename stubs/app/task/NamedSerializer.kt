// Stand-in for the downloader plugin's enum-as-ordinal serializer.
package app.task

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

class NamedSerializer(name: String, val toInt: (Any?) -> Any?, val fromInt: (Any?) -> Any?) : KSerializer<Any?> {
    override val descriptor = PrimitiveSerialDescriptor(name, PrimitiveKind.INT)

    override fun serialize(encoder: Encoder, value: Any?) = encoder.encodeInt(toInt(value) as Int)

    override fun deserialize(decoder: Decoder) = fromInt(decoder.decodeInt())
}
