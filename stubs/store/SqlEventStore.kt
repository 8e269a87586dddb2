// Stand-in for datatransport's SQLiteEventStore as a synchronization guard.
package store

abstract class SqlEventStore : EventStore, sync.SyncGuard {
    fun runCriticalSection(section: Runnable) = synchronized(this) { section.run() }
}
