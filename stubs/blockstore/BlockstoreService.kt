// Stand-in for Block Store's service proxy (a server; not rebuilt): keeps the last call it was sent.
package blockstore

import android.os.Parcel

class BlockstoreService {
    var lastParcel: Parcel? = null
    var lastCode = 0

    fun transact(parcel: Parcel, code: Int) {
        lastParcel = parcel
        lastCode = code
    }
}
