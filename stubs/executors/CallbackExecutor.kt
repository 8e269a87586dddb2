// Stand-in for androidx.core's font callback executor.
package executors

import java.util.concurrent.Executor

interface CallbackExecutor : Executor
