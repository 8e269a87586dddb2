// Stand-in for Compose text Handle.
package k1

enum class j0_2 { Cursor, SelectionStart, SelectionEnd }
