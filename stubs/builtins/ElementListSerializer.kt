// Stand-in for kotlinx-serialization's internal ArrayList serializer (shrunk name).
package builtins

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer

@Suppress("UNCHECKED_CAST")
class ElementListSerializer(element: KSerializer<*>) :
    KSerializer<List<Any?>> by ListSerializer(element as KSerializer<Any?>)
