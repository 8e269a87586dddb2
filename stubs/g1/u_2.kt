// Stand-in for Compose lazy list item provider.
package g1

class u_2(a: list.ListScrollState, b: t_2, @JvmField val c: bd.j)
