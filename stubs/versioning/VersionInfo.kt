// Stand-in for DataStore's State.
package versioning

open class VersionInfo(@JvmField val version: Int)
