// Stand-in for Coil's DiskLruCache.Entry: its key.
package storage

class EntryKey(@JvmField val key: String)
