// Stand-in for Compose's mutableStateOf.
package app.runtime

object SnapshotStates {
    /**
     * The policy is ignored, and the value is a plain field with no snapshot tracking, unlike
     * Compose.
     */
    @JvmStatic fun mutableStateOf(value: Any?, policy: Any?): SnapshotMutableState = object : SnapshotMutableState {
        override var value: Any? = value
    }
}
