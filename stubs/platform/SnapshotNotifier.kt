// Stand-in for Compose GlobalSnapshotManager (its sent flag).
package platform

object SnapshotNotifier {
    @JvmField val scheduled = java.util.concurrent.atomic.AtomicBoolean(false)
}
