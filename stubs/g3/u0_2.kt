// Stand-in for a Compose release lambda.
package g3

class u0_2(@JvmField val a: Any?, kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = Unit
}
