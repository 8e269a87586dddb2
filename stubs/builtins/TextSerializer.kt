// Stand-in for kotlinx-serialization's internal String serializer (shrunk name).
package builtins

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer

class TextSerializer private constructor() : KSerializer<String> by String.serializer() {
    companion object {
        @JvmField val INSTANCE = TextSerializer()
    }
}
