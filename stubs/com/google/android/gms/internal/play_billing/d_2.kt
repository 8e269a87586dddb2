// Stand-in for Play services' base binder proxy (descriptor g, one-way transact c). Without a
// remote binder no service answers: it keeps the transaction codes and parcels it is given.
package com.google.android.gms.internal.play_billing

import android.os.IBinder
import android.os.Parcel

open class d_2(@JvmField val remote: IBinder?, @JvmField val g: String) {
    constructor(g: String) : this(null, g)

    @JvmField val sent = ArrayList<Pair<Int, Parcel>>()

    open fun c(parcel: Parcel, code: Int) {
        val binder = remote ?: return run { sent.add(code to parcel) }
        try {
            binder.transact(code, parcel, null, IBinder.FLAG_ONEWAY)
        } finally {
            parcel.recycle()
        }
    }
}
