// Stand-in for androidx.lifecycle's MediatorLiveData: its linked map of sources and its count of
// active observers.
package observe

import androidx.lifecycle.d0_2
import linkedmap.SourceEntry

class LiveDataOwner {
    val sources = Sources()
    var activeCount = 0

    class Sources {
        var size = 0
        var head: SourceEntry? = null
        var tail: SourceEntry? = null

        fun getEntry(key: d0_2<*>): SourceEntry? {
            var entry = head
            while (entry != null && entry.key !== key) entry = entry.next
            return entry
        }
    }
}
