// Stand-in for DataStore's Final state.
package versioning

class FinalVersion(@JvmField val cause: Throwable?) : VersionInfo(Int.MAX_VALUE)
