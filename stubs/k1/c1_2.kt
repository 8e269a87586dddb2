// Stand-in for Compose TextAnnotatorScope.
package k1

class c1_2(@JvmField val a: o3.d_2)
