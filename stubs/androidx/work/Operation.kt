// Stand-in for WorkManager's Operation.
package androidx.work

import java.util.concurrent.Future

interface Operation {
    val result: Future<State.SUCCESS>

    /**
     * WorkManager also has IN_PROGRESS and FAILURE states.
     */
    sealed class State {
        object SUCCESS : State()
    }
}
