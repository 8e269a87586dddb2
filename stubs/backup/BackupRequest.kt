// Stand-in for a Block Store request parcel: its bytes key.
package backup

import android.os.Parcel
import android.os.Parcelable

class BackupRequest(@JvmField val key: String) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(key)

    override fun describeContents() = 0
}
