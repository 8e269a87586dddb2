// Stand-in for ProfileInstaller's DiagnosticsCallback.
package diagnostics

interface InstallCallback {
    fun onProfileCompressed()

    fun onResultReceived(code: Int, data: Any?)
}
