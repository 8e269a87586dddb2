package da

import android.util.Log
import kotlin.coroutines.Continuation
import w9.o

/** Stand-in for WorkManager's "constraints changed" log step under a shrunk name. */
class e_2(private val spec: o, completion: Continuation<*>?, private val kind: Int) : suspend (Any?) -> Unit {
    override suspend fun invoke(state: Any?) {
        Log.d("WM-ConstraintTrkngWrkr", "Constraints changed for $spec")
    }
}
