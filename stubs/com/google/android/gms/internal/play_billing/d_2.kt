// Stand-in for Play services' base binder proxy (descriptor g, one-way transact c).
package com.google.android.gms.internal.play_billing

import android.os.IBinder
import android.os.Parcel

open class d_2(@JvmField val remote: IBinder, @JvmField val g: String) {
    fun c(data: Parcel, code: Int) {
        try {
            remote.transact(code, data, null, IBinder.FLAG_ONEWAY)
        } finally {
            data.recycle()
        }
    }
}
