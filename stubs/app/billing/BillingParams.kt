// Stand-in for a Play services request parcelable.
package app.billing

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable

class BillingParams(@JvmField val extras: Bundle = Bundle()) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeBundle(extras)
}
