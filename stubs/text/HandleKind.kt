// Stand-in for Compose text Handle.
package text

enum class HandleKind { Cursor, SelectionStart, SelectionEnd }
