// Stand-in for Coil's RealDiskCache.RealSnapshot.
package storage

class EntrySnapshot(@JvmField val entry: EntryKey)
