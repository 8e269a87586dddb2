// Stand-in for Block Store's Play-services client.
package blockstore

open class BlockstoreClient : com.google.android.gms.common.internal.a_2()
