// Stand-in for Play services' parcel helper read before a call.
package blockstore

object ParcelSupport {
    @JvmField val marker: ClassLoader? = ParcelSupport::class.java.classLoader
}
