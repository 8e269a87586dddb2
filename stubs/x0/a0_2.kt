// Stand-in for Compose composition-local consumer node (its local values).
package x0

open class a0_2 {
    @JvmField val locals = HashMap<Any?, Any?>()
}
