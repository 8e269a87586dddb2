// Stand-in for Compose Arrangement.Vertical.
package c1

interface h_2
