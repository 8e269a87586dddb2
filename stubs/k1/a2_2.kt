// Stand-in for Compose TextLinkScope (text a, annotators d, annotated result c).
package k1

class a2_2(@JvmField val a: o3.g_2, @JvmField val d: List<Any?>) {
    @JvmField var c: o3.g_2? = null
}
