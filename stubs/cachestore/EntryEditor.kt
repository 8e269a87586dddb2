// Stand-in for Coil's DiskLruCache.Editor: a successful commit makes the entry readable.
package cachestore

import storage.EntryKey
import storage.EntryStore

class EntryEditor(@JvmField val store: EntryStore, @JvmField val entryKey: EntryKey) {
    fun commit(success: Boolean) {
        if (success) store.committed[entryKey.key] = entryKey
    }
}
