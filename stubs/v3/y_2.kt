// Stand-in for Compose TextFieldValue (selection b, composition c).
package v3

class y_2(@JvmField val b: Long, @JvmField val c: Any?)
