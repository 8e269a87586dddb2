// Stand-in for a Compose state-reading lambda.
package d1

class l_2(a: Any?, kind: Int)
