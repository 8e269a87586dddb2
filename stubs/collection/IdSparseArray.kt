// Stand-in for androidx.collection's LongSparseArray: values by long key, deleted slots marked.
package collection

/**
 * Ignores the initial capacity and starts at ten slots, unlike androidx's LongSparseArray.
 */
class IdSparseArray(initial: Any?) {
    @JvmField var keys = LongArray(10)
    @JvmField var values = arrayOfNulls<Any?>(10)
    @JvmField var size = 0
    @JvmField var garbage = false

    private fun gc() {
        var o = 0
        for (i in 0 until size) {
            if (values[i] !== SparseMarkers.DELETED) {
                keys[o] = keys[i]
                values[o++] = values[i]
            }
        }
        for (i in o until size) values[i] = null
        size = o
        garbage = false
    }

    fun size(): Int {
        if (garbage) gc()
        return size
    }

    fun valueAt(index: Int): Any? {
        if (garbage) gc()
        return values[index]
    }

    fun put(key: Long, value: Any?) {
        if (garbage) gc()
        var i = keys.copyOf(size).binarySearch(key)
        if (i >= 0) {
            values[i] = value
            return
        }
        i = -i - 1
        if (size == keys.size) {
            keys = keys.copyOf(size * 2)
            values = values.copyOf(size * 2)
        }
        System.arraycopy(keys, i, keys, i + 1, size - i)
        System.arraycopy(values, i, values, i + 1, size - i)
        keys[i] = key
        values[i] = value
        size++
    }
}
