// Stand-in for a Play Billing service request: its bundle.
package playservice

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable

class RequestData(@JvmField val bundle: Bundle) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeBundle(bundle)

    override fun describeContents() = 0
}
