// Stand-in for WorkManager's constraint listener (shrunk name): hands each state to the producer.
package t9

import kotlinx.coroutines.channels.ProducerScope

class a_2(controller: b_2, val scope: ProducerScope<Any?>) {
    fun a(state: Any?) {
        scope.trySend(state)
    }
}
