// Stand-in for a Compose semantics property setter (keyed by this object).
package semantics

object SemanticsSetters {
    @JvmStatic fun assign(receiver: SemanticsReceiver, value: Any?) {
        (receiver as SemanticsConfig).set(this, value)
    }
}
