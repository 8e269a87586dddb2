// Stand-in for Block Store's service proxy: no service answers here, so it keeps the
// transaction codes and parcels it is given.
package blockstore

import android.os.Parcel

open class BlockstoreServiceProxy {
    @JvmField val sent = ArrayList<Pair<Int, Parcel>>()

    open fun transact(parcel: Parcel, code: Int) {
        sent.add(code to parcel)
    }
}
