// Stand-in for Coil's input mappers.
package mapping

class InputMapper(@JvmField val kind: Int)
