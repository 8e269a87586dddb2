// Stand-in for an input-method request.
package m1

class b_2(@JvmField val a: p_2)
