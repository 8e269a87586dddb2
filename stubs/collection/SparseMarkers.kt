// Stand-in for androidx.collection's DELETED slot marker.
package collection

object SparseMarkers {
    @JvmField val DELETED = Any()
}
