// Stand-in for Compose Matrix.
package graphics

class MatrixHolder(@JvmField val values: FloatArray)
