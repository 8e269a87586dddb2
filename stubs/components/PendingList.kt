// Stand-in for Firebase components' LazySet: the providers queued until the set is built.
package components

import inject.ValueSource

class PendingList {
    var items: MutableSet<Any?>? = null
    val queue = mutableSetOf<ValueSource>()
}
