// Stand-in for androidx.collection's LruCache: least recently used entries leave past maxSize.
package recycler

import linked.LinkedEntries

open class BoundedCache(@JvmField var maxSize: Int) {
    @JvmField val lock = Any()
    @JvmField var size = 0
    @JvmField val entries = LinkedEntries()

    fun get(key: Any?): Any? = synchronized(lock) { entries.map[key] }

    /**
     * Takes null keys and values; LruCache throws on them.
     */
    fun put(key: Any?, value: Any?): Any? {
        val previous = synchronized(lock) {
            size += sizeOf(key, value)
            entries.map.put(key, value)?.also { size -= sizeOf(key, it) }
        }
        if (previous != null) entryRemoved(key, previous, value)
        trimToSize(maxSize)
        return previous
    }

    fun trimToSize(max: Int) {
        while (true) {
            val eldest = synchronized(lock) {
                // Empty map with size left stops quietly; LruCache throws.
                if (size <= max || entries.map.isEmpty()) return
                val e = entries.map.entries.iterator().next()
                entries.map.remove(e.key)
                size -= sizeOf(e.key, e.value)
                e
            }
            entryRemoved(eldest.key, eldest.value, null)
        }
    }

    open fun sizeOf(key: Any?, value: Any?) = 1

    open fun entryRemoved(key: Any?, oldValue: Any?, newValue: Any?) {}
}
