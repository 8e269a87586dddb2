// Stand-in for a shrunk lambda.
package androidx.fragment.app

class m_2(@JvmField val a: Any?, @JvmField val b: Any?, @JvmField val c: Any?, @JvmField val kind: Int)
