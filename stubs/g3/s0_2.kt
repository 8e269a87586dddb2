// Stand-in for Compose's Matrix.invertTo.
package g3

object s0_2 {
    @JvmStatic
    fun q(matrix: FloatArray, inverse: FloatArray): Boolean = android.opengl.Matrix.invertM(inverse, 0, matrix, 0)
}
