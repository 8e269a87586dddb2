// Stand-in for Compose's ProduceStateScope.
package u1

class h1_2 : w0_2 {
    override var value: Any? = null
}
