// Stand-in for the downloader plugin's work-info query block (shrunk merged lambda, kind 2).
package da

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class e_2(val workManager: Any?, c: Continuation<*>?, val kind: Int) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = (workManager as p9.r_2).getWorkInfosByTag("BackgroundDownloader")
}
