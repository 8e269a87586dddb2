// Stand-in for Compose text field state (its style).
package k1

class w0_2(@JvmField val a: Style) {
    class Style(@JvmField val b: Any?, @JvmField val g: Any?, @JvmField val h: Any?)
}
