// Stand-in for Compose accessibility delegate (node map, focused id n, scroll range maps q and r).
package g3

open class k0(@JvmField val d: android.view.View) {
    @JvmField var n = Int.MIN_VALUE
    @JvmField var o: Info? = null
    @JvmField val q = IntMap()
    @JvmField val r = IntMap()
    @JvmField val nodes = IntMap()
    @JvmField val changed = ArrayList<f3.g0_2>()

    fun D(id: Int): Int = id

    fun t(): IntMap = nodes

    fun k(node: t2_2): android.graphics.Rect = android.graphics.Rect(node.b)

    fun z(node: f3.g0_2) {
        changed.add(node)
    }

    class Info(@JvmField val a: android.view.accessibility.AccessibilityNodeInfo)

    class IntMap : HashMap<Int, Any?>() {
        fun f(key: Int): Any? = get(key)

        fun i(key: Int, value: Any?) {
            put(key, value)
        }
    }
}
