// Stand-in for DataStore's Final state.
package versioning

class FinalVersion(cause: Throwable?) : VersionInfo(Int.MAX_VALUE)
