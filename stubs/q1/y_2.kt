// Stand-in for material3 ButtonColors.
package q1

open class y_2
