// Stand-in for Compose ImeOptions (imeAction e).
package v3

class l_2(@JvmField val e: Int)
