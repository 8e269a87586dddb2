// Stand-in for media3's FlagSet.
package media

import android.util.SparseBooleanArray

class Flags(@JvmField val flags: SparseBooleanArray) {
    fun keyAt(index: Int) = flags.keyAt(index)
}
