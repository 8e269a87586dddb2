// Stand-in for a Compose flow collector.
package k1

class r_2(a: Any?, b: Any?, c: Any?, d: Any?, kind: Int)
