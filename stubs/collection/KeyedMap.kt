// Stand-in for androidx.collection's SimpleArrayMap: keys and values by index.
package collection

/**
 * Indexes entries in insertion order, where SimpleArrayMap orders them by key hash.
 */
class KeyedMap(capacity: Int) {
    private val keys = ArrayList<Any?>(capacity)
    private val values = ArrayList<Any?>(capacity)

    fun indexOfKey(key: Any?) = keys.indexOf(key)

    fun get(key: Any?): Any? = indexOfKey(key).let { if (it >= 0) values[it] else null }

    fun put(key: Any?, value: Any?): Any? {
        val i = indexOfKey(key)
        if (i >= 0) return values.set(i, value)
        keys.add(key)
        values.add(value)
        return null
    }

    fun valueAt(index: Int) = values[index]

    fun removeAt(index: Int): Any? {
        keys.removeAt(index)
        return values.removeAt(index)
    }

    fun remove(key: Any?): Any? = indexOfKey(key).let { if (it >= 0) removeAt(it) else null }
}
