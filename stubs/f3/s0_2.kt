// Stand-in for Compose callback argument wrapper.
package f3

class s0_2(@JvmField val a: t0_2)
