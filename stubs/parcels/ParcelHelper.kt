// Stand-in for Play services' parcel helper: a present parcelable is written after a 1, a null one as 0.
package parcels

import android.os.Parcel
import android.os.Parcelable

object ParcelHelper {
    @JvmField val MARKER: ClassLoader? = ParcelHelper::class.java.classLoader

    @JvmStatic
    fun writeParcelable(parcel: Parcel, value: Parcelable?) {
        if (value == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            value.writeToParcel(parcel, 0)
        }
    }
}
