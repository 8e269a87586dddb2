// Stand-in for a Compose gesture lambda.
package k1

class o1_2(@JvmField val a: Any?, b: Any?, c: Any?, d: Any?) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = Unit
}
