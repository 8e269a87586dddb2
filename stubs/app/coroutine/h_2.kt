// Stand-in for a shrunk suspend lambda.
package app.coroutine

class h_2(@JvmField val a: Any?, @JvmField val b: Any?, @JvmField val c: Any?, @JvmField val d: Any?, @JvmField val kind: Int) {
    constructor(a: Any?, b: Any?, c: Any?, kind: Int) : this(a, b, c, null, kind)
}
