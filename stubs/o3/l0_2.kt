// Stand-in for Compose's TextRange.max.
package o3

object l0_2 {
    @JvmStatic fun d(range: Any?): Any? = range
}
