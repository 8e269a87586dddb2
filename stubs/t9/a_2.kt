// Stand-in for WorkManager's constraint listener (shrunk name): hands each state to the producer.
package t9

import ii.s_2

class a_2(controller: b_2, val scope: s_2) {
    fun a(state: Any?) {
        scope.j(state)
    }
}
