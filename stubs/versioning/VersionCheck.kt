// Stand-in for DataStore's Data state: a value and its version.
package versioning

class VersionCheck(@JvmField val value: Any?, version: Int) : VersionInfo(version)
