// Stand-in for Compose lazy list item provider.
package g1

class u_2(a: e_2, b: t_2, @JvmField val c: bd.j)
