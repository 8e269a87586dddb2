// Stand-in for Compose FocusTargetNode (its focus properties).
package l2

open class y_2 {
    @JvmField var properties: Any? = null

    fun o0(): Any? = properties
}
