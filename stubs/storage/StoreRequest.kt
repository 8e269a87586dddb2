// Stand-in for Block Store's store-bytes request parcelable.
package storage

import android.os.Parcel
import android.os.Parcelable

class StoreRequest(val bytes: ByteArray, val key: String?) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeByteArray(bytes)
        dest.writeString(key)
    }
}
