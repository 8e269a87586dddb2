// Stand-in for Compose's Matrix.setFrom(android.graphics.Matrix).
package n2

object w0_2 {
    @JvmStatic
    fun y(source: android.graphics.Matrix, target: FloatArray) {
        val v = FloatArray(9).also { source.getValues(it) }
        target.fill(0f)
        target[0] = v[0]; target[1] = v[3]; target[3] = v[6]
        target[4] = v[1]; target[5] = v[4]; target[7] = v[7]
        target[10] = 1f
        target[12] = v[2]; target[13] = v[5]; target[15] = v[8]
    }
}
