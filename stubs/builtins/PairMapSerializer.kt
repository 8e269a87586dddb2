// Stand-in for kotlinx-serialization's internal LinkedHashMap serializer (shrunk name).
package builtins

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.MapSerializer

@Suppress("UNCHECKED_CAST")
class PairMapSerializer(key: KSerializer<*>, value: KSerializer<*>) :
    KSerializer<Map<Any?, Any?>> by MapSerializer(key as KSerializer<Any?>, value as KSerializer<Any?>)
