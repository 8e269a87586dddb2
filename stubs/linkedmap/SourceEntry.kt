// Stand-in for androidx.arch.core's SafeIterableMap entry: a key, a value and its neighbours.
package linkedmap

import androidx.lifecycle.d0_2

class SourceEntry(val key: d0_2<*>, val value: Any?) {
    var next: SourceEntry? = null
    var prev: SourceEntry? = null
}
