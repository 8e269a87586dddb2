// Stand-in for Compose ImeAction (boxed).
package v3

data class k_2(@JvmField val a: Int)
