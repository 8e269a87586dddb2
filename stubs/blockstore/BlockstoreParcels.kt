// Stand-in for Play services' parcel-writer helper.
package blockstore

object BlockstoreParcels {
    const val VERSION = 1
}
