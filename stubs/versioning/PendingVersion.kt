// Stand-in for DataStore's ReadException state.
package versioning

class PendingVersion(@JvmField val cause: Throwable?, version: Int) : VersionInfo(version)
