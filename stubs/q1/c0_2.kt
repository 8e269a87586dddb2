// Stand-in for material3 ButtonElevation.
package q1

open class c0_2
