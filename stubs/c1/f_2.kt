// Stand-in for Compose Arrangement.Horizontal.
package c1

interface f_2
