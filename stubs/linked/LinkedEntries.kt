// Stand-in for the access-ordered map inside androidx.collection's LruCache.
package linked

class LinkedEntries {
    @JvmField val map = LinkedHashMap<Any?, Any?>(0, 0.75f, true)
}
