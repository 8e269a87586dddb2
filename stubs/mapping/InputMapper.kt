// Stand-in for Coil's input mappers.
package mapping

class InputMapper(kind: Int)
