// Stand-in for Coil's disk LRU cache (journal error flag).
package cache

class JournalCache {
    @JvmField var hasJournalErrors = false
}
