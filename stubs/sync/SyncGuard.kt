// Stand-in for datatransport's SynchronizationGuard.
package sync

interface SyncGuard
