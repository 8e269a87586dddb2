// Stand-in for Coil's DiskLruCache: committed entries by key.
package storage

class EntryStore {
    @JvmField val committed = HashMap<String, EntryKey>()

    fun get(key: String): EntryKey? = committed[key]
}
