/*
 * Adapts a preferences flow: each emitted snapshot is reduced to the value stored under key, which
 * may be null, and passed downstream.
 */
package app.download

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class MappingCollector(
    val downstream: FlowCollector<Any?>,
    val key: Preferences.Key<*>,
    val kind: Int,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        val mapped = value[key]
        downstream.emit(mapped)
    }
}
