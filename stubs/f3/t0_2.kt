// Stand-in for Compose callback source.
package f3

open class t0_2
