// Stand-in for Compose SnapshotStateObserver with its ObservedScopeMap.
package snapshot

class StateObserver {
    @JvmField val lock = Any()
    @JvmField var currentMap: ScopeMap? = null

    class ScopeMap {
        @JvmField var currentScope: Any? = null
        @JvmField var currentToken = 0
        @JvmField var currentScopeReads: collection.ReadCountMap? = null
        @JvmField val scopeToValues = HashMap<Any?, collection.ReadCountMap>()

        /**
         * Ignores scope; Compose also maps the value to the scope that read it.
         */
        fun recordRead(value: Any?, token: Int, scope: Any, reads: collection.ReadCountMap) {
            reads[value] = token
        }
    }
}
