// Stand-in for Compose lazy list item provider.
package g1

class u_2(@JvmField val a: e_2, @JvmField val b: t_2, @JvmField val c: bd.j)
