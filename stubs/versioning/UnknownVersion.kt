// Stand-in for DataStore's UnInitialized state.
package versioning

class UnknownVersion private constructor() : VersionInfo(-1) {
    companion object {
        @JvmField val instance = UnknownVersion()
    }
}
