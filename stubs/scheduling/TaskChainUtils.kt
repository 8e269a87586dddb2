// Stand-in for kotlinx-coroutines' safe dispatch helpers over an executor.
package scheduling

import java.util.concurrent.Executor

object TaskChainUtils {
    @JvmStatic
    fun isDispatchNeeded(dispatcher: Executor, chain: TaskChain) = true

    @JvmStatic
    fun dispatch(dispatcher: Executor, chain: TaskChain, block: Runnable) = dispatcher.execute(block)
}
