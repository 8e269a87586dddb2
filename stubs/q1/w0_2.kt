// Stand-in for material3 FadeInFadeOutState (current key a, items b, scope c).
package q1

class w0_2 {
    @JvmField var a: Any? = null
    @JvmField val b = ArrayList<Any?>()
    @JvmField var c: u1.l1_2? = null

    class Item(@JvmField val key: Any?)
}
