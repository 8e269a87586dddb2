// Stand-in for DataStore's ReadException state.
package versioning

class PendingVersion(cause: Throwable?, version: Int) : VersionInfo(version)
