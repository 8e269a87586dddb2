// Stand-in for Compose's TextLayoutResult holder.
package k1

class w1_2(@JvmField val a: Layout) {
    class Layout(@JvmField val a: Input) {
        fun b(offset: Int): Any? = null
    }

    class Input(@JvmField val a: Text)

    class Text(@JvmField val X: String)
}
