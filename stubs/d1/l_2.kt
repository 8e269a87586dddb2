// Stand-in for a Compose state-reading lambda.
package d1

class l_2(@JvmField val a: Any?, kind: Int)
