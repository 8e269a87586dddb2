// Stand-in for Compose SaveableStateHolder's RegistryHolder.
package saveable

class StateHolder(@JvmField val parentRegistry: Registry?) {
    fun interface Registry {
        fun canBeSaved(value: Any?): Boolean
    }
}
