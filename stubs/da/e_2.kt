// Stand-in for two suspend lambdas that share one shrunk name: WorkManager's "constraints changed"
// log step (kind 4) and the downloader plugin's work-info query (kind 2).
package da

import android.util.Log
import kotlin.coroutines.Continuation

class e_2(val first: Any?, c: Continuation<*>?, val kind: Int) : suspend (Any?) -> Any? {
    override suspend fun invoke(arg: Any?): Any? = when (kind) {
        2 -> (first as p9.r_2).getWorkInfosByTag("BackgroundDownloader")
        else -> Log.d("WM-ConstraintTrkngWrkr", "Constraints changed for $first")
    }
}
