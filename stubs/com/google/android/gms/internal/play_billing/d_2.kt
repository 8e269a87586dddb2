// Stand-in for Play Billing's AIDL proxy base: no service answers here, so it keeps the
// transaction codes and parcels it is given. Billing answers unpaid.
package com.google.android.gms.internal.play_billing

import android.os.Parcel

open class d_2(@JvmField val g: String) {
    @JvmField val sent = ArrayList<Pair<Int, Parcel>>()

    open fun c(parcel: Parcel, code: Int) {
        sent.add(code to parcel)
    }
}
