// Stand-in for datatransport's SynchronizationException.
package sync

class SyncUnavailableException(message: String) : RuntimeException(message)
