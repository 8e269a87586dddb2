// Stand-in for the downloader plugin's parallel-runner stop block (shrunk merged lambda, kind 14): completes failed.
package ba

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class l_2(val runner: xa.h2_2, c: Continuation<*>?, val kind: Int) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = runner.x.V(app.task.TaskStatus.failed)
}
