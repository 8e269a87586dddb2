// Stand-in for Compose TextLayoutResultProxy with its TextLayoutResult and paragraph lines.
package k1

class w1_2(@JvmField val a: Layout) {
    fun d(position: Long): Long = position

    class Layout(@JvmField val lineEnds: IntArray, @JvmField val lefts: FloatArray, @JvmField val rights: FloatArray, @JvmField val b: Paragraph) {
        fun e(offset: Int): Int = lineEnds.indexOfFirst { offset < it }.let { if (it < 0) lineEnds.size - 1 else it }

        fun f(line: Int): Float = lefts[line]

        fun g(line: Int): Float = rights[line]

        lateinit var a: Input

        // The box of the offset's line.
        fun b(offset: Int): m2.d_2 = e(offset).let { m2.d_2(f(it), b.d(it), g(it), b.b(it)) }
    }

    class Input(@JvmField val a: o3.g_2)

    class Paragraph(@JvmField val tops: FloatArray, @JvmField val bottoms: FloatArray) {
        fun d(line: Int): Float = tops[line]

        fun b(line: Int): Float = bottoms[line]
    }
}
