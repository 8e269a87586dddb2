// Stand-in for Compose's MutableState.
package app.runtime

interface SnapshotMutableState {
    var value: Any?
}
