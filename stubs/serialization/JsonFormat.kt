// Stand-in for kotlinx-serialization-json's Json (shrunk names):
// b decodes and d encodes through the real Json.
package serialization

import app.coroutine.ModuleConfig
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.json.Json

open class JsonFormat(settings: JsonSettings?, module: ModuleConfig?) {
    fun b(text: String, deserializer: DeserializationStrategy<Any?>): Any? = Json.decodeFromString(deserializer, text)

    fun <T> d(serializer: SerializationStrategy<T>, value: T): String = Json.encodeToString(serializer, value)

    companion object {
        @JvmField val d = JsonFormat(null, null)
    }
}
