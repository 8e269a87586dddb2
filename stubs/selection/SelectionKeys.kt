// Stand-in for Compose SelectionHandleInfoKey.
package selection

object SelectionKeys {
    @JvmField val handleInfoKey = "SelectionHandleInfo"
}
