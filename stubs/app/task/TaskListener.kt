// Stand-in for the downloader plugin's worker callback.
package app.task

interface TaskListener {
    fun onError(e: Exception)
}
