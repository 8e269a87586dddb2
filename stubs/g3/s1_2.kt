// Stand-in for Compose software keyboard controller.
package g3

open class s1_2 : u2_2 {
    @JvmField var shown = false

    fun b() {
        shown = true
    }
}
