// Stand-in for Play services' Block Store client (a server service; not rebuilt).
package blockstore

class BlockstoreClient(service: Any?) : com.google.android.gms.common.internal.a_2(service)
