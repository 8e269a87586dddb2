// Stand-in for Compose's persistent hash map.
package a2

class c_2(private val map: Map<Any?, Any?> = emptyMap()) {
    fun containsKey(key: Any?) = map.containsKey(key)

    fun get(key: Any?): Any? = map[key]

    fun b(key: Any?, value: Any?) = c_2(map + (key to value))
}
