// Stand-in for Compose SemanticsModifierNode.
package f3

interface v1_2 {
    fun A(): Boolean

    fun n0(): Boolean

    fun l0(config: m3.j)
}
