// Stand-in for Compose's Matrix(): a 4x4 identity.
package n2

object n0_2 {
    @JvmStatic
    fun a() = FloatArray(16).also { for (i in 0 until 4) it[i * 5] = 1f }
}
