// Stand-in for Compose AlignmentLine.
package layouts

open class LayoutLine
