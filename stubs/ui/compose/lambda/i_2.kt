// Stand-in for Compose lazy grid item provider.
package ui.compose.lambda

class i_2(@JvmField val a: a0_2, @JvmField val b: h_2, @JvmField val c: bd.j)
