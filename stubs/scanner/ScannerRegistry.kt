// Stand-in for ML Kit's registered-scanner cache.
package scanner

object ScannerRegistry {
    @JvmField val registered = HashMap<Any?, Any?>()
}
