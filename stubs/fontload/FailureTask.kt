// Stand-in for androidx.core's posted font-failure runnable.
package fontload

import font.FontCallback

class FailureTask(val status: Int, kind: Int, val callback: FontCallback) : Runnable {
    override fun run() = callback.onTypefaceRequestFailed(status)
}
